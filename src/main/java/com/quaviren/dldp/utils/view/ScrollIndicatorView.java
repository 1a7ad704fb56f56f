/*
 * Hosts tab views in one horizontal LinearLayout inside a HorizontalScrollView. mCurrentItem is
 * the shared state: applyState marks that tab selected and passes every tab to the transition
 * listener, dispatchDraw draws the ColorBar under it, and setCurrentItem also scrolls it to the
 * centre. setTabs, setOnTransitionListener and setCurrentItem can be called in any order, because
 * each one reapplies the state.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.quaviren.dldp.utils.view.indicator.slidebar.ColorBar;
import com.quaviren.dldp.utils.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

/**
 * 可横向滚动的标签栏：选中标签按 OnTransitionTextListener 变样式，下方画 ColorBar，并滚到可见处。
 * 标签由 IndicatorViewPager 通过 setTabs 放进来。
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    private LinearLayout mTabContainer;
    private ColorBar mScrollBar;
    private OnTransitionTextListener mTransitionListener;
    private int mCurrentItem = 0;

    public ScrollIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the container to at least the visible width when the tabs are
        // narrower.
        setFillViewport(true);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container is the scroll view's only child; every tab goes into it.
        addView(mTabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ColorBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        mTransitionListener = listener;
        applyState();
    }

    /** 换上一组标签，点击某个标签时回调它的下标 */
    public void setTabs(List<View> tabs, final OnTabClickListener listener) {
        // Old tabs are removed so repeated calls replace rather than append; mCurrentItem is kept
        // as is.
        mTabContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of i lets each click listener report its own index.
            final int position = i;
            View tab = tabs.get(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTabClick(position);
                    }
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        applyState();
    }

    public void setCurrentItem(int item) {
        mCurrentItem = item;
        applyState();
        // Posted so the scroll runs after layout, when tab positions and widths are known.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = mTabContainer.getChildAt(mCurrentItem);
                if (tab != null) {
                    // Centres the tab: with a view width of 400 and a 100 px tab at left 500, the
                    // target is 350; smoothScrollTo keeps the result within the scrollable range,
                    // so early tabs stop at 0.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }

    /**
     * An index outside the tab range leaves every tab unselected.
     */
    private void applyState() {
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            View tab = mTabContainer.getChildAt(i);
            tab.setSelected(i == mCurrentItem);
            if (mTransitionListener != null) {
                mTransitionListener.onTransition(tab, i == mCurrentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the bar appears above the tabs.
        super.dispatchDraw(canvas);
        View tab = mTabContainer.getChildAt(mCurrentItem);
        if (mScrollBar != null && tab != null) {
            // Adds the container's left offset because tab positions are relative to the
            // container, not to this view.
            int offset = mTabContainer.getLeft();
            // The bar gets the tab's left and right edges and the bottom edge inside the padding.
            mScrollBar.draw(canvas, offset + tab.getLeft(), offset + tab.getRight(), getHeight() - getPaddingBottom());
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
