/*
 * Lets a ScrollView take over a gesture once the finger has moved vertically more than the system
 * touch slop. Smaller or mostly horizontal moves fall through to the ScrollView's default
 * interception, which leaves them to nested children such as a RecyclerView.
 */
package com.quaviren.dldp.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/*解决ScrollView嵌套RecyclerView滑动事件冲突问题*/
public class ScrollviewForRecyclerview extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Distance in pixels a touch may move before it counts as a scroll; all three constructors
     * read it from ViewConfiguration.
     */
    private int mTouchSlop;

    public ScrollviewForRecyclerview(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollviewForRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollviewForRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            /* 记录刚按下的位置 */
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
            /* 获取当前手指位置 */
                int moveY = (int) ev.getRawY();
            /* 判断移动距离是否大于滑动距离 */
                boolean canScroll = Math.abs(moveY - downY) > mTouchSlop;
                if (canScroll)
                    return true;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
