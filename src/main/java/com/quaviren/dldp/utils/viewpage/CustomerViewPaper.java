/*
 * ViewPager whose touch paging can be switched off. While it is off, both touch hooks return false
 * without reaching the pager, so touches go on to the pages or the parent, and setCurrentItem
 * still changes pages.
 */
package com.quaviren.dldp.utils.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭手势翻页的 ViewPager（setPagingEnabled(false) 后只能用 setCurrentItem 切页）。
 */
public class CustomerViewPaper extends MyViewPager {

    private boolean mPagingEnabled = true;

    public CustomerViewPaper(Context context) {
        super(context);
    }

    public CustomerViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when paging is off the pager never sees the gesture at all.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
