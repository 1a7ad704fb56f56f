/*
 * Turns a horizontal RecyclerView into a paging banner that snaps one page at a time and advances
 * itself every four seconds while the view is attached to a window. When scrolling stops, the
 * first visible adapter position modulo bannerSize becomes the page index. That index updates the
 * dot row built by setIndicator and goes to the optional ICurrent callback. Call setIndicator
 * before scrolling starts, or refreshIndicator skips the update. Calling setRvBanner again moves
 * the attach listener to the new view.
 */
package com.quaviren.dldp.scrollview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*RecyclerView实现Banner*/
public class RvBanner {
    private Context context;
    /**
     * Used as the modulus that maps adapter positions to page indexes, so it must be positive or
     * the idle-scroll handler divides by zero.
     */
    private int bannerSize; //banner数量
    private IndicatorAdapter indicatorAdapter;  //指示器
    /**
     * Single-thread scheduler for the auto-advance tick; it is replaced on every start and is null
     * while stopped.
     */
    private ScheduledExecutorService autoScroller;
    private RecyclerView bannerView;
    /**
     * Kept so a later setRvBanner call can unhook the listener from the previously wired banner.
     */
    private View.OnAttachStateChangeListener bannerAttachListener;

    public RvBanner(Context context, int bannerSize) {
        this.context = context;
        this.bannerSize = bannerSize;
    }

    /**
     * Optional receiver of the page index each time scrolling settles; null means no callback.
     */
    private ICurrent icurrentItem;

    public void setCurrentItem(ICurrent iCurrent) {
        this.icurrentItem = iCurrent;
    }

    public interface ICurrent {
        void getCurren(int current);
    }

    /**
     * Sets up the layout manager, adapter, snapping, idle listener and auto-scroll lifecycle on
     * the given view, sharing one SmoothLinearLayoutManager between the listener and the timer.
     */
    public void setRvBanner(final RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        final SmoothLinearLayoutManager smoothLinearLayoutManager = new SmoothLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(smoothLinearLayoutManager);
        recyclerView.setHasFixedSize(true); //固定大小以优化性能
        recyclerView.setAdapter(adapter); //设置数据适配器
        // Starting far from position 0 leaves room to swipe backwards, and it lands on page 0 so
        // it matches the indicator's initial dot; with bannerSize 3 it starts at 30, and 30 % 3 =
        // 0.
        recyclerView.scrollToPosition(bannerSize * 10); //设置默认位置为中央
        new PagerSnapHelper().attachToRecyclerView(recyclerView); //设置要结合RecyclerView使用
        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: bannerSize 3 with first visible position 32 gives page 2.
                    int currentPosition = smoothLinearLayoutManager.findFirstVisibleItemPosition() % bannerSize;
                    refreshIndicator(currentPosition);
                    if (icurrentItem != null) {
                        icurrentItem.getCurren(currentPosition);
                    }
                }
            }
        });

        // Detaching the old listener stops a previously used view from restarting the shared
        // scroller when it reattaches.
        if (bannerView != null) {
            bannerView.removeOnAttachStateChangeListener(bannerAttachListener);
        }
        bannerView = recyclerView;
        bannerAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startAutoScroll(recyclerView, smoothLinearLayoutManager);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopAutoScroll();
            }
        };
        recyclerView.addOnAttachStateChangeListener(bannerAttachListener);
        // The attach callback fires only on a future attach, so a view that is already attached
        // must start scrolling here.
        if (recyclerView.isAttachedToWindow()) {
            startAutoScroll(recyclerView, smoothLinearLayoutManager);
        }
    }

    /**
     * Stops any running timer first so only one tick source exists, then schedules a tick with a
     * 4000 ms initial delay and a 4000 ms period; the tick posts to the view because the
     * RecyclerView must be driven on the UI thread.
     */
    private void startAutoScroll(final RecyclerView recyclerView, final SmoothLinearLayoutManager smoothLinearLayoutManager) {
       stopAutoScroll();
       autoScroller = Executors.newScheduledThreadPool(1);
       autoScroller.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Targets the position after the first visible one, which with the
                                // snap helper advances exactly one page.
                                recyclerView.smoothScrollToPosition(smoothLinearLayoutManager.findFirstVisibleItemPosition()+1);
                            }
                        });
                    }
                },
                4000,
                4000,
                TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow cancels the pending periodic tick; clearing the field marks the scroller as
     * stopped.
     */
    private void stopAutoScroll() {
        if (autoScroller != null) {
            autoScroller.shutdownNow();
            autoScroller = null;
        }
    }

    /**
     * 指示器
     *
     * @param recyclerView
     */
    public void setIndicator(RecyclerView recyclerView, int size, boolean vis) {
        // Builds the dot row with one dot per `size` entry and hides it entirely (GONE) when vis
        // is false; size is not checked against bannerSize.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter(size);
        recyclerView.setAdapter(indicatorAdapter);
        recyclerView.setVisibility(vis?View.VISIBLE : View.GONE);
    }

    /**
     * 设置指示器白点索引
     *
     * @param currentPosition
     */
    private synchronized void refreshIndicator(int currentPosition) {
        // Skips the update when no indicator exists or there is only one banner page.
        if (indicatorAdapter != null && bannerSize > 1) {
            indicatorAdapter.setPosition(currentPosition % bannerSize);
        }
    }

    /**
     * Draws `size` dots, showing point_down at currentPosition and point_up everywhere else.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        int currentPosition = 0;
        int bannerSize = 0;

        public IndicatorAdapter(int size) {
            this.bannerSize = size;

        }

        public void setPosition(int position) {
            currentPosition = position;
            // A full rebind is needed so the previously highlighted dot is redrawn as unselected
            // too.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ImageView imageView = new ImageView(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, so the spacing between dots varies with screen
            // density.
            layoutParams.setMargins(6, 10, 6, 10);
            imageView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(imageView) {

            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            // Both branches load the same two drawables; the choice is only between the platform
            // call and the compat call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setImageDrawable(currentPosition == position ? context.getDrawable(R.drawable.point_down) : context.getDrawable(R.drawable.point_up));
            } else {
                view.setImageDrawable(currentPosition == position ? ContextCompat.getDrawable(context, R.drawable.point_down) : ContextCompat.getDrawable(context, R.drawable.point_up));
            }
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }
}
