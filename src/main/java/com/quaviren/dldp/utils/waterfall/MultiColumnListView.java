/*
 * Lays out every adapter item in two equal-width columns, placing each new item in the column that
 * is currently shorter, and grows to the tallest column instead of scrolling. setAdapter and every
 * data change rebuild all child views from the adapter with no reuse. onMeasure computes each
 * child's position into two arrays that onLayout then reads, so layout relies on a measure having
 * run since the last rebuild. Taps that children do not consume become item clicks through the
 * base class.
 */
package com.quaviren.dldp.utils.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

/**
 * 瀑布流：每个条目放进当前最矮的一列，共 2 列。
 * 不自己滚动，高度展开到最高的一列，放在滚动页面里使用；数据变化时重建全部条目。
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

    private static final int COLUMN_COUNT = 2;

    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };
    /**
     * Child positions from the last measure, indexed like the children; empty until the first
     * measure.
     */
    private int[] mChildLeft = new int[0];
    private int[] mChildTop = new int[0];

    private float mDownX, mDownY;
    private int mTouchSlop;

    public MultiColumnListView(Context context) {
        super(context);
        init(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No convertView is passed, so every item view is created anew on each rebuild.
                addView(mAdapter.getView(i, null, this));
            }
        }
        // Needed because positions and height come only from the next measure.
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Integer division leaves odd pixels unused: a content width of 301 gives two columns of
        // 150.
        int columnWidth = Math.max(0, contentWidth / COLUMN_COUNT);
        int[] columnHeights = new int[COLUMN_COUNT];
        int count = getChildCount();
        mChildLeft = new int[count];
        mChildTop = new int[count];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed positive height in the layout params is kept exactly; match_parent and
            // wrap_content are measured with unbounded height.
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), childHeightSpec);
            int column = 0;
            // Picks the shorter column, with ties going to column 0. The first item goes left and
            // the second right; if the columns then stand at 200 and 150, the next item goes right
            // at top 150.
            for (int c = 1; c < COLUMN_COUNT; c++) {
                if (columnHeights[c] < columnHeights[column]) {
                    column = c;
                }
            }
            mChildLeft[i] = getPaddingLeft() + column * columnWidth;
            mChildTop[i] = getPaddingTop() + columnHeights[column];
            columnHeights[column] += child.getMeasuredHeight();
        }
        int tallest = 0;
        for (int h : columnHeights) {
            tallest = Math.max(tallest, h);
        }
        // Under an unbounded parent this is the full tallest column; an exact or at-most spec can
        // cut it.
        int height = resolveSize(tallest + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The width is taken straight from the spec size, whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The min guards against children added after the last measure, which have no stored
        // position yet.
        int count = Math.min(getChildCount(), mChildLeft.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.layout(mChildLeft[i], mChildTop[i],
                    mChildLeft[i] + child.getMeasuredWidth(), mChildTop[i] + child.getMeasuredHeight());
        }
    }

    /**
     * 条目自己不消费的轻点，在这里换算成条目点击。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only when the finger moved less than the touch slop on both
                // axes.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Hit test against each child's bounds in this view's coordinates; the
                        // first match wins.
                        if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                                && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            // The id comes from the adapter at the same index, since children are
                            // added in adapter order.
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
