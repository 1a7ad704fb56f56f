/*
 * Computes the full content height of a ListView, a GridView or a two-column waterfall list by
 * building and measuring every adapter item, then writes that height into the view's LayoutParams.
 * Each public method builds a width MeasureSpec from the view's current width, measures items
 * through measureItem and finishes with applyHeight. Before the first layout the width is 0, so
 * items are then measured with no width limit.
 */
package com.quaviren.dldp.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quaviren.dldp.utils.waterfall.MultiColumnListView;

/**
 * 嵌在 ScrollView 里的 ListView / GridView / 瀑布流：按全部条目算出高度并写进 LayoutParams，
 * 让它们一次展开而不自己滚动。须在 setAdapter（或数据变化）之后调用。
 */
public class ListviewHelper {

    /** 瀑布流的列数（MultiColumnListView 默认两列） */
    private static final int WATERFALL_COLUMNS = 2;

    /**
     * The height is the sum of all item heights, the dividers between items and the vertical
     * padding; 3 items of 100 px with a 2 px divider and no padding give 304.
     */
    public static void getTotalHeightofListView(ListView listView) {
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        int widthSpec = widthSpec(listView);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            totalHeight += measureItem(adapter, i, listView, widthSpec);
        }
        // Dividers sit only between items, so n items add n - 1 of them; an empty adapter gives
        // just the padding.
        if (count > 1) {
            totalHeight += listView.getDividerHeight() * (count - 1);
        }
        applyHeight(listView, totalHeight + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        if (gridView == null || gridView.getAdapter() == null) {
            return;
        }
        ListAdapter adapter = gridView.getAdapter();
        if (gridView.getNumColumns() == GridView.AUTO_FIT) {
            // 第一次布局之前列数还没定：量一次，GridView 就按它的 numColumns 定下
            gridView.measure(widthSpec(gridView), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // The floor of 1 keeps the row stepping and the width division working if numColumns is
        // still not positive.
        int columns = Math.max(gridView.getNumColumns(), 1);
        int count = adapter.getCount();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (gridView.getWidth() > 0) {
            // Per-column width: a 1000 px grid with 20 px padding on each side and 10 px spacing
            // over 3 columns gives (1000 - 40 - 20) / 3 = 313.
            int width = (gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight()
                    - gridView.getHorizontalSpacing() * (columns - 1)) / columns;
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.AT_MOST);
        }
        int totalHeight = 0;
        int rows = 0;
        // 每行取最高的格子
        for (int start = 0; start < count; start += columns) {
            int rowHeight = 0;
            for (int i = start; i < start + columns && i < count; i++) {
                rowHeight = Math.max(rowHeight, measureItem(adapter, i, gridView, widthSpec));
            }
            totalHeight += rowHeight;
            rows++;
        }
        // Spacing goes only between rows; 7 items in 3 columns make 3 rows and add 2 spacings.
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        applyHeight(gridView, totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom());
    }

    public static void getMultiColumnListView(MultiColumnListView listView) {
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (listView.getWidth() > 0) {
            // Each column gets half the inner width; unlike the grid, no spacing between columns
            // is subtracted.
            int width = (listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight()) / WATERFALL_COLUMNS;
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.AT_MOST);
        }
        // 和瀑布流排法一致：每个条目放进当前最矮的一列，取最高一列的高度
        int[] columnHeights = new int[WATERFALL_COLUMNS];
        for (int i = 0; i < adapter.getCount(); i++) {
            // Ties go to the lower column index: items of 100, 50 and 80 px put 100 in column 0,
            // then 50 and 80 in column 1, for a height of 130.
            int shortest = 0;
            for (int c = 1; c < WATERFALL_COLUMNS; c++) {
                if (columnHeights[c] < columnHeights[shortest]) {
                    shortest = c;
                }
            }
            columnHeights[shortest] += measureItem(adapter, i, listView, widthSpec);
        }
        int totalHeight = 0;
        for (int h : columnHeights) {
            totalHeight = Math.max(totalHeight, h);
        }
        applyHeight(listView, totalHeight + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    /**
     * The width limit is the inner width as AT_MOST; a view that has not been laid out yet gives
     * no limit.
     */
    private static int widthSpec(View view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width > 0) {
            return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static int measureItem(ListAdapter adapter, int position, ViewGroup parent, int widthSpec) {
        // Passing null as convertView asks the adapter for a new view, which is only measured and
        // never attached.
        View item = adapter.getView(position, null, parent);
        if (item == null) {
            return 0;
        }
        // An UNSPECIFIED height lets each item report its natural height.
        item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    private static void applyHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // When the view has no params yet, the width becomes MATCH_PARENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // Setting the params again requests a new layout at the computed height.
        view.setLayoutParams(params);
    }
}
