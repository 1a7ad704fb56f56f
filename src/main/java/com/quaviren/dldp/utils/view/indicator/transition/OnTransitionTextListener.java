/*
 * Holds one text size and color for selected tabs and another for unselected tabs, and applies the
 * matching pair to a tab view.
 */
package com.quaviren.dldp.utils.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 标签选中/未选中时的文字大小（sp）和颜色。
 */
public class OnTransitionTextListener {

    private final float selectSize;
    private final float unSelectSize;
    private final int selectColor;
    private final int unSelectColor;

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
    }

    /** 把选中状态套到标签上；标签不是 TextView 时不做事 */
    public void onTransition(View tab, boolean selected) {
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            // The SP unit makes the size follow the user's font scale; for example, 16 is used
            // when selected and 14 otherwise.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
            textView.setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
