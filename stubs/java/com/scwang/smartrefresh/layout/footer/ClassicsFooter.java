package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (com.scwang.smartrefresh.layout; no
 * registry serves it). The stand-in layout draws no footer, so this only names one.
 */
public class ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
    }
}
