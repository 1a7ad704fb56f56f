/*
 * Gives each item in a horizontal list a left gap and also gives the last item a right gap, so
 * every gap between items is single.
 */
package com.quaviren.dldp.xrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的条目间距：每项左边留 space dp，最后一项右边也留。
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public HorizontalItemDecoration(int space, Context context) {
        // Converts dp to pixels rounding to nearest: 5 dp at density 1.5 is 7.5 + 0.5, which
        // becomes 8.
        this.spacePx = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report -1 here; it then gets a right gap only when the count is
        // 0.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = spacePx;
        outRect.right = position == count - 1 ? spacePx : 0;
    }
}
