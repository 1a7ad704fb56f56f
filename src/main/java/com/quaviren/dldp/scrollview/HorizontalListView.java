/*
 * Keeps every adapter item as a child at once. After a data change, the next measure or layout
 * rebuilds all children. Measure sums their widths into mContentWidth, and layout places them left
 * to right, centred vertically. Scrolling uses the view's own scrollX, always kept between 0 and
 * mContentWidth minus the view width. Horizontal drags are taken from children, and an UP without
 * a drag becomes an item click found by hit testing.
 */
package com.quaviren.dldp.scrollview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的全部条目从左到右排开，左右拖动滚动，轻点条目回调 OnItemClickListener。
 * 条目不回收，适合标题栏这类条目不多的列表。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Set by the observer and by setAdapter. fillChildren rebuilds only while it is true, then
     * clears it.
     */
    private boolean mDataChanged = false;
    /**
     * Total child width plus horizontal padding from the last measure. This is the bound for
     * scrolling.
     */
    private int mContentWidth = 0;

    private float mDownX, mDownY, mLastX;
    private boolean mDragging = false;
    /**
     * Platform touch slop in pixels. Movement beyond it counts as a drag rather than a tap.
     */
    private int mTouchSlop;

    /**
     * Both changes and invalidations lead to a full rebuild on the next measure or layout.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The old adapter's observer is removed so its later changes no longer rebuild this view.
        // The scroll position returns to the start.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mDataChanged = true;
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Each child index equals the adapter position. The chosen child's left edge is scrolled
        // to the view's left edge, clamped at the end, and an out-of-range position does nothing.
        View child = getChildAt(position);
        if (child != null) {
            scrollToClamped(child.getLeft());
        }
    }

    /** 数据变了就重新取全部条目 */
    private void fillChildren() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        // Children are never recycled. getView always receives a null convertView, so every item
        // view is built anew.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without layout params take their natural width and the full height.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // An unspecified height is passed on as is. Otherwise children may use at most the
        // available height minus the vertical padding.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Children with a fixed positive width are measured exactly. All others, MATCH_PARENT
            // included, are measured unspecified and take their natural width.
            int widthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            totalWidth += child.getMeasuredWidth();
        }
        mContentWidth = totalWidth + getPaddingLeft() + getPaddingRight();
        // Fills the given width unless the parent leaves it unspecified.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mContentWidth : MeasureSpec.getSize(widthMeasureSpec);
        // For example, with children 40px and 56px tall and 8px padding top and bottom, the height
        // is 72. An AT_MOST limit of 64 caps it at 64.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight + verticalPadding;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fillChildren();
        int left = getPaddingLeft();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 条目竖直居中
            int top = getPaddingTop() + Math.max(0, (contentHeight - child.getMeasuredHeight()) / 2);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Re-clamps in case the content or the view width shrank since the last scroll.
        scrollToClamped(getScrollX());
    }

    /**
     * For example, with content 800px wide and a view 300px wide, x stays in 0..500. With content
     * narrower than the view, x is always 0.
     */
    private void scrollToClamped(int x) {
        int max = Math.max(0, mContentWidth - getWidth());
        scrollTo(Math.max(0, Math.min(max, x)), 0);
    }

    /**
     * Takes the gesture from children only once horizontal movement passes the slop and exceeds
     * vertical movement. It then asks parents not to intercept, while taps still reach the
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                // Claiming DOWN is what delivers the rest of the gesture to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Content moves opposite to the finger. For example, dragging 30px to the left
                    // raises scrollX by 30.
                    scrollToClamped(getScrollX() + (int) (mLastX - ev.getX()));
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Adding scrollX turns the touch point into content coordinates, which is
                    // where child bounds are measured.
                    performClickAt(ev.getX() + getScrollX());
                }
                mDragging = false;
                return true;
            // CANCEL and other actions end any drag without a click.
            default:
                mDragging = false;
                return true;
        }
    }

    /**
     * Picks the first child whose left-inclusive, right-exclusive span holds x, and reports its
     * index as the adapter position. For example, with children 100px wide and scrollX 150, a tap
     * at 20 maps to 170, which is child 1. A point past the last child clicks nothing.
     */
    private void performClickAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                performItemClick(child, i, mAdapter.getItemId(i));
                return;
            }
        }
    }
}
