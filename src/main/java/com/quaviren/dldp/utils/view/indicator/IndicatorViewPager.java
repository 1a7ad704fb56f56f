/*
 * Keeps a tab strip and a ViewPager in step. The constructor hooks the pager's page-selected event
 * so it selects the matching tab and reports the previous and new page to an optional listener.
 * setAdapter feeds the pager from the adapter's inner FragmentPagerAdapter, builds one tab view
 * per page, and sends tab clicks back to the pager. Both paths share preItem, the last selected
 * page, so setAdapter should run before paging starts; otherwise the first reported previous page
 * is wrong.
 */
package com.quaviren.dldp.utils.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.utils.view.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把标签栏 ScrollIndicatorView 和 ViewPager 连起来：点标签翻页，翻页时标签跟着选中，
 * 页面变化（手势或点标签）时回调 onIndicatorPageChange。
 */
public class IndicatorViewPager {

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    /**
     * Last selected page. It is handed to the listener as the previous page and then overwritten.
     */
    private int preItem = 0;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
                // Read before overwriting, so moving from page 0 to page 2 reports (0, 2).
                int pre = preItem;
                preItem = position;
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tab gets a null convertView, so every tab view is built fresh.
            tabs.add(adapter.getViewForTab(i, null, indicatorView));
        }
        indicatorView.setTabs(tabs, new ScrollIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Only the pager is moved here; its onPageSelected then selects the tab and
                // notifies the listener.
                viewPager.setCurrentItem(position);
            }
        });
        // Syncs preItem and the tab to whatever page the pager shows after the adapter is set,
        // which need not be 0.
        preItem = viewPager.getCurrentItem();
        indicatorView.setCurrentItem(preItem);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        // Also selects the tab directly, so the strip does not depend on onPageSelected firing for
        // this call.
        indicatorView.setCurrentItem(item);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.onIndicatorPageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /**
     * 每页一个 Fragment、每个标签一个 View 的适配器。
     */
    public static abstract class IndicatorFragmentPagerAdapter {

        /**
         * Fragment pager that forwards to the abstract methods below, so subclasses only implement
         * those.
         */
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
