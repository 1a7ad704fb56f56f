/*
 * Shows one adapter item at a time inside a frame and moves to another item on a horizontal swipe
 * or a timed step, with no animation. mCurrent is the adapter position. showCurrent asks the
 * adapter for that view, passing the current one as convertView, and swaps the child only when a
 * different view comes back. The dot indicator gets the real data count and mCurrent modulo that
 * count, so an adapter reporting more positions than it has data still maps to the right dot. Auto
 * flow reposts itself every 3 s while enabled, stops on detach and restarts on attach.
 */
package com.quaviren.dldp.utils.viewflownoanimate;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.quaviren.dldp.adapter.base.BABaseAdapter;

/**
 * 横向翻页（无动画）：一次显示适配器的一项，左右滑动换页，可定时自动翻到下一页。
 * 适配器可以是“无限”的（getCount 为 Integer.MAX_VALUE、按真实条数取模），圆点指示器用真实条数。
 */
public class ViewFlowNoAnimate extends FrameLayout {

    /**
     * Milliseconds between automatic steps.
     */
    private static final long AUTO_FLOW_INTERVAL = 3000;

    private Adapter mAdapter;
    private CircleFlowIndicatorNoAnimate mIndicator;
    private int mCurrent = 0;
    private View mCurrentView;
    private boolean mAutoFlow = false;

    private float mDownX, mDownY;
    private final int mTouchSlop;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A data change re-binds the current position in place rather than resetting to 0.
            showCurrent();
        }
    };

    private final Runnable mAutoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick, so once the flag is cleared no further step is taken or
            // posted.
            if (mAutoFlow) {
                // From the last position this wraps to 0 inside showPosition.
                showPosition(mCurrent + 1);
                postDelayed(this, AUTO_FLOW_INTERVAL);
            }
        }
    };

    public ViewFlowNoAnimate(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ViewFlowNoAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ViewFlowNoAnimate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // The old adapter's changes must no longer refresh this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // The new adapter starts at position 0, and its first getView gets no convertView left
        // over from the old adapter.
        mCurrent = 0;
        removeAllViews();
        mCurrentView = null;
        showCurrent();
    }

    public void setFlowIndicator(CircleFlowIndicatorNoAnimate indicator) {
        mIndicator = indicator;
        updateIndicator();
    }

    public void setAutoFlow(boolean autoFlow) {
        mAutoFlow = autoFlow;
        // Removing first keeps two calls with true from running two chains at double speed.
        removeCallbacks(mAutoFlowRunnable);
        if (autoFlow) {
            postDelayed(mAutoFlowRunnable, AUTO_FLOW_INTERVAL);
        }
    }

    /** 真实条数：BABaseAdapter 取其数据条数，否则取 getCount */
    private int getRealCount() {
        if (mAdapter == null) {
            return 0;
        }
        if (mAdapter instanceof BABaseAdapter) {
            // A null item list counts as zero items.
            return ((BABaseAdapter) mAdapter).getItems() == null ? 0 : ((BABaseAdapter) mAdapter).getItems().size();
        }
        return mAdapter.getCount();
    }

    private void showPosition(int position) {
        if (mAdapter == null || getRealCount() == 0) {
            return;
        }
        // A right swipe on position 0 stays at 0 rather than going negative.
        if (position < 0) {
            position = 0;
        }
        // Stepping past the end wraps to the first item; with an adapter that reports many
        // positions this limit is reached only at its getCount.
        if (position >= mAdapter.getCount()) {
            position = 0;
        }
        mCurrent = position;
        showCurrent();
    }

    private void showCurrent() {
        // The frame is emptied when there is no adapter, no data, or mCurrent is past getCount,
        // for example after the data shrank.
        if (mAdapter == null || getRealCount() == 0 || mCurrent >= mAdapter.getCount()) {
            removeAllViews();
            mCurrentView = null;
            updateIndicator();
            return;
        }
        View view = mAdapter.getView(mCurrent, mCurrentView, this);
        // If the adapter returned the convertView, it is already attached and nothing needs
        // swapping.
        if (view != mCurrentView) {
            removeAllViews();
            addView(view);
            mCurrentView = view;
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            int count = getRealCount();
            // With 4 real items and mCurrent 9, dot 1 is lit.
            mIndicator.setState(count, count == 0 ? 0 : mCurrent % count);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Takes over only when the horizontal move passes the touch slop and exceeds the
                // vertical move, then stops the parent from intercepting so a vertical scroller
                // cannot take the swipe.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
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
                // Claiming the down event is what makes the matching up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                // A finger moved left past the slop goes to the next item; moved right, to the
                // previous one. Smaller moves change nothing.
                if (dx < -mTouchSlop) {
                    showPosition(mCurrent + 1);
                } else if (dx > mTouchSlop) {
                    showPosition(mCurrent - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoFlowRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoFlow) {
            // Clearing first avoids a second pending chain if one was still queued.
            removeCallbacks(mAutoFlowRunnable);
            postDelayed(mAutoFlowRunnable, AUTO_FLOW_INTERVAL);
        }
    }
}
