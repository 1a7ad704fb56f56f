/*
 * Layout manager whose smoothScrollToPosition builds a LinearSmoothScroller with a slower
 * per-pixel speed, so that a carousel page turn can be seen.
 */
package com.quaviren.dldp.scrollview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 走得比默认慢，轮播翻页时看得清。
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    /** 每英寸像素移动所用毫秒数，默认是 25 */
    private static final float MILLISECONDS_PER_INCH = 150f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 480 dpi, 150 / 480 = 0.3125 ms, so a 1000 px
                // jump takes about 312 ms, against about 52 ms at the default 25.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        // Each call makes a new scroller, and starting it stops any smooth scroll already running.
        startSmoothScroll(scroller);
    }
}
