package com.zhangyf.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for RewardLayout (com.zhangyf.gift; no registry serves it): the live room's gift
 * banner area, a plain LinearLayout here.
 */
public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context) {
        super(context);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
