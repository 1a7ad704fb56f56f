/*
 * Makes a RelativeLayout square by measuring it with a height spec equal to the width size in
 * EXACTLY mode.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高等于宽的 RelativeLayout（魔方组件：4×4 的正方形格子，子项按边距摆放）。
 */
public class EqualratioView extends RelativeLayout {

    public EqualratioView(Context context) {
        super(context);
    }

    public EqualratioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualratioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is discarded; a width of 360 px measures the layout and its
        // children against a height of exactly 360 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }
}
