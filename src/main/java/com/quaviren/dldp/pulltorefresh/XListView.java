/*
 * The header's visible height is simply the height of mHeaderContent, changed directly from touch
 * moves. On release, onTouchEvent decides whether to refresh or collapse. mRefreshing and mLoading
 * make each callback fire once until stopRefresh or stopLoadMore clears them. Load-more can start
 * from a footer tap or from this view's own scroll listener, and both paths go through
 * startLoadMore.
 */
package com.quaviren.dldp.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的 ListView。
 * 头部（位置 0）在列表顶端下拉时露出，松手超过刷新高度就回调 onRefresh；
 * 底部“查看更多”点击或滚到底时回调 onLoadMore。调用方加载完后调 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger movement is divided by this ratio. For example, a 90px drag grows the header by 50px.
     */
    private static final float PULL_RATIO = 1.8f;

    private IXListViewListener mListener;

    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private TextView mFooterText;
    /**
     * 60dp is both the release threshold for refreshing and the height the header holds while a
     * refresh runs.
     */
    private final int mRefreshHeight;

    private boolean mEnablePullRefresh = true;
    /**
     * Off by default, so the footer is hidden and load-more is ignored until
     * setPullLoadEnable(true).
     */
    private boolean mEnablePullLoad = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;
    /**
     * -1 marks that there is no previous touch point yet.
     */
    private float mLastY = -1;
    /** 本次手势在拉头部，松手时不再交给 ListView 当作点击 */
    private boolean mPulling = false;

    public XListView(Context context) {
        super(context);
        mRefreshHeight = dp(context, 60);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = dp(context, 60);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshHeight = dp(context, 60);
        init(context);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        // 头部：外层包住一个高度可变的内容区，内容贴底显示
        LinearLayout header = new LinearLayout(context);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.parseColor("#666666"));
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.parseColor("#999999"));
        mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderTime.setPadding(0, 0, 0, dp(context, 8));
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        // Header content starts at height 0, so the header is invisible until pulled. It is added
        // as a non-selectable position 0.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        // 底部：点击加载更多，不能加载时隐藏
        LinearLayout footer = new LinearLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setTextColor(Color.parseColor("#666666"));
        mFooterText.setText("查看更多");
        mFooterText.setVisibility(View.GONE);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 48)));
        addFooterView(footer, null, false);

        // Registers itself for bottom detection. A later setOnScrollListener call would replace
        // this listener and end auto loading.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Turning refresh off also collapses any open header.
            setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!enable) {
            // Clears a pending load, so load-more can start again after it is re-enabled.
            mLoading = false;
        }
    }

    /** 收起头部，结束刷新 */
    public void stopRefresh() {
        mRefreshing = false;
        mHeaderHint.setText("下拉刷新");
        setVisibleHeight(0);
    }

    /** 结束加载更多 */
    public void stopLoadMore() {
        mLoading = false;
        mFooterText.setText("查看更多");
    }

    /** 头部显示的上次刷新时间 */
    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    private void startLoadMore() {
        // Ignored while disabled or while a load is already running.
        if (!mEnablePullLoad || mLoading) {
            return;
        }
        mLoading = true;
        mFooterText.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private int getVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Negative heights are clamped to 0, so upward drags never shrink the header below closed.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down event was seen, this event becomes the start point, so the first delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulls only when refresh is on, no refresh is running and the header row is first
                // visible. The header must also already be open or the finger must be moving down.
                // Moving up while it is open shrinks it, for example from 40px by a 36px move up
                // to 20px.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    setVisibleHeight(getVisibleHeight() + (int) (deltaY / PULL_RATIO));
                    mHeaderHint.setText(getVisibleHeight() > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at the top while pulling. Returning true stops the
                    // list from scrolling with the finger.
                    setSelection(0);
                    mPulling = true;
                    return true;
                }
                break;
            // UP, CANCEL and any other action end the gesture. For example, at density 2 the
            // threshold is 120px: a release at 130px starts a refresh and snaps the header to
            // 120px, while a release at 100px collapses it.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mRefreshing && getVisibleHeight() > 0) {
                    if (getVisibleHeight() > mRefreshHeight) {
                        mRefreshing = true;
                        mHeaderHint.setText("正在刷新...");
                        setVisibleHeight(mRefreshHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setVisibleHeight(0);
                    }
                }
                if (mPulling) {
                    mPulling = false;
                    // The pull is passed on as a CANCEL, so the list does not treat the release as
                    // a tap on a row. The copy is recycled afterwards.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    boolean handled = super.onTouchEvent(cancel);
                    cancel.recycle();
                    return handled;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * getAdapter() here is the adapter that includes the header and footer, so its last position
     * is the footer. The count check requires at least one real row before loading.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 手动滚到底部时自动加载
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getLastVisiblePosition() == getAdapter().getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
