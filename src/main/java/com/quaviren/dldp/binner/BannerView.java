/*
 * Builds a banner from a ViewPager plus a row of dot indicators laid over its bottom edge. A new
 * adapter or any data change rebuilds the dots through initHint, and page selection recolours them
 * through selectHint. The click listener is stored here and copied into whichever adapter is
 * current, so setAdapter and setOnBannerClickListener may be called in either order.
 */
package com.quaviren.dldp.binner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.utils.viewpage.MyViewPager;

/**
 * 轮播图：ViewPager 加底部的圆点提示（当前页白色，其余半透明）。
 * 高度不定时取最高一页的高度。setHintGravity(-1) 隐藏圆点。
 */
public class BannerView extends RelativeLayout {

    private ViewPager mViewPager;
    private LinearLayout mHintView;
    private AbsStaticPagerAdapter mAdapter;
    private OnBannerClickListener mClickListener;
    /**
     * Rebuilds the dots whenever the adapter calls notifyDataSetChanged, which keeps the dot count
     * equal to the page count.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new MyViewPager(context);
        // The pager needs an id so the dot row can be placed relative to it with ALIGN_BOTTOM.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mHintView = new LinearLayout(context);
        mHintView.setGravity(Gravity.CENTER);
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(ALIGN_BOTTOM, mViewPager.getId());
        addView(mHintView, hintParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectHint(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 给定高度时铺满，否则随最高一页
        mViewPager.getLayoutParams().height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(AbsStaticPagerAdapter adapter) {
        // Unregistering from the old adapter stops its data changes from rebuilding the dots for
        // the new one.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // Copies any listener set earlier, so a listener given before the adapter is not lost.
        mAdapter.clickListener = mClickListener;
        mAdapter.registerDataSetObserver(mObserver);
        mViewPager.setAdapter(adapter);
        initHint();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
        if (mAdapter != null) {
            mAdapter.clickListener = listener;
        }
    }

    /** 圆点的对齐方式（Gravity 值），-1 表示不显示 */
    public void setHintGravity(int gravity) {
        if (gravity == -1) {
            mHintView.setVisibility(View.GONE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
            // CENTER_VERTICAL is always added, so only the horizontal part of the given gravity
            // matters; for example, Gravity.RIGHT places the dots at the right edge.
            mHintView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        mHintView.setPadding(left, top, right, bottom);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void initHint() {
        mHintView.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Dot size is 6dp converted to pixels with rounding. For example, density 3.0 gives 18.5,
        // which truncates to 18 px. Each dot then gets half of that as its left and right margin.
        int size = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mHintView.addView(dot, lp);
        }
        // Colours the dots for the page the pager shows now, so after a rebuild the highlight is
        // right even when the pager is not on page 0.
        selectHint(mViewPager.getCurrentItem());
    }

    private void selectHint(int position) {
        for (int i = 0; i < mHintView.getChildCount(); i++) {
            // Each dot gets a fresh drawable on every selection. A position outside 0 to count-1
            // leaves every dot translucent.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            circle.setStroke(1, Color.parseColor("#33000000"));
            mHintView.getChildAt(i).setBackground(circle);
        }
    }
}
