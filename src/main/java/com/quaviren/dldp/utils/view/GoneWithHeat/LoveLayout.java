/*
 * Declares a RelativeLayout subclass with only the three standard constructors, so it behaves like
 * a plain RelativeLayout and can be inflated from XML.
 */
package com.quaviren.dldp.utils.view.GoneWithHeat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 直播间点赞飘心的容器（LiveWatchActivity 只绑定它，不往里加内容）。
 */
public class LoveLayout extends RelativeLayout {

    public LoveLayout(Context context) {
        super(context);
    }

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
