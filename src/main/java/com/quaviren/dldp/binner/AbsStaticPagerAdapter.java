/*
 * Base adapter for banner pages. A subclass builds each page's View, and this class adds it to the
 * pager, removes it when it is paged out, and routes taps to the listener that BannerView places
 * in the package-private field.
 */
package com.quaviren.dldp.binner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 轮播图适配器：子类只给出每页的 View 和页数，点击交给 BannerView 的回调。
 */
public abstract class AbsStaticPagerAdapter extends PagerAdapter {

    /** 由 BannerView 设置 */
    OnBannerClickListener clickListener;

    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = getView(container, position);
        // The listener field is read at click time rather than captured, so a listener set after
        // pages exist still receives taps, with the page index given here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This match works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }
}
