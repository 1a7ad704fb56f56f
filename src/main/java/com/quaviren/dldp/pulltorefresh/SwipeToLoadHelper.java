/*
 * Watches the list's scroll. When a forward scroll reaches the last wrapper position, it sets
 * mLoading, shows the load row on the next frame and calls onLoad once. Further loads are blocked
 * until setLoadMoreFinish clears the flag and hides the row. setSwipeToLoadEnabled only gates new
 * loads.
 */
package com.quaviren.dldp.pulltorefresh;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载：向上滑到最后一项时显示 AdapterWrapper 的加载条目并回调 onLoad，
 * 调用方加载完后调 setLoadMoreFinish。
 */
public class SwipeToLoadHelper {

    private final RecyclerView mRecyclerView;
    private final AdapterWrapper mAdapterWrapper;
    private LoadMoreListener mLoadMoreListener;
    private boolean mEnabled = true;
    private boolean mLoading = false;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        this.mRecyclerView = recyclerView;
        this.mAdapterWrapper = adapterWrapper;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls toward the end (positive dy) count, and only while enabled, idle
                // and with a listener set.
                if (dy <= 0 || !mEnabled || mLoading || mLoadMoreListener == null) {
                    return;
                }
                // Other layout managers never trigger a load. For example, with 12 wrapper items,
                // a last visible position of 11 starts one.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager 也是 LinearLayoutManager
                if (layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= mAdapterWrapper.getItemCount() - 1) {
                    mLoading = true;
                    showLoadItem(true);
                    mLoadMoreListener.onLoad();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setSwipeToLoadEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** 加载结束，收起加载条目 */
    public void setLoadMoreFinish() {
        mLoading = false;
        showLoadItem(false);
    }

    // 滚动回调里不能直接改数据，放到下一帧
    private void showLoadItem(final boolean visible) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapterWrapper.setLoadItemVisible(visible);
            }
        });
    }

    public interface LoadMoreListener {
        void onLoad();
    }
}
