package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout; no
 * registry serves it). The stand-in layout draws no header, so this only names one.
 */
public class ClassicsHeader implements RefreshHeader {

    public ClassicsHeader(Context context) {
    }
}
