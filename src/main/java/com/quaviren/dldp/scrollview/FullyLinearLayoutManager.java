/*
 * A vertical LinearLayoutManager with no overrides. Its constructor only passes the context to the
 * parent.
 */
package com.quaviren.dldp.scrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌套在滚动页面里的竖直列表：RecyclerView 1.1 的自动测量已让 wrap_content 量出全部条目。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
