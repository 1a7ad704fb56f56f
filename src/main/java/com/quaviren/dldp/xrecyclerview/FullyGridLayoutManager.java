/*
 * Plain GridLayoutManager with only the four-argument constructor; it adds no behaviour of its
 * own.
 */
package com.quaviren.dldp.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌套在滚动页面里的网格：RecyclerView 1.1 的自动测量已让 wrap_content 量出全部条目。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
