/*
 * Subclass that adds no behaviour. Each constructor passes straight to XListView, so it keeps the
 * same header, footer, touch and load handling.
 */
package com.quaviren.dldp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 XListView 相同的下拉刷新、上拉加载列表（订单页使用）。
 */
public class XListView2 extends XListView {

    public XListView2(Context context) {
        super(context);
    }

    public XListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
