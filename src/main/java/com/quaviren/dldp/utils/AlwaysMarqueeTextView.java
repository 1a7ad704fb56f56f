/*
 * Reports itself as always focused, so marquee text scrolls without the view holding real focus.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

//自定义textview 设置文字为跑马灯
public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Marquee ellipsizing runs only for a focused or selected view, so always returning true keeps
     * it animating even when focus is elsewhere.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
