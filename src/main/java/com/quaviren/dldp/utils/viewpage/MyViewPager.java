/*
 * ViewPager that, when its height is unbounded, measures its current children and uses the tallest
 * one plus padding as its own height. With any other height spec it behaves exactly like
 * ViewPager.
 */
package com.quaviren.dldp.utils.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 放在滚动页面里（高度不受限）时，取已加载页面中最高的一页作为高度；其余情况同 ViewPager。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先让 ViewPager 把页面加进来
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an unbounded height, as inside a vertical scroll container, needs the extra pass.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            return;
        }
        // Pages are measured at the pager's content width exactly and with unbounded height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int height = 0;
        // Only pages currently attached as children count, not every page the adapter has.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // A second pass with an exact height: pages of 300 and 450 px with 10 px top and bottom
        // padding give 470.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
