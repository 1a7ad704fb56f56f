/*
 * Fills a rectangle of fixed pixel height whose lower edge lies on the given bottom, spanning left
 * to right.
 */
package com.quaviren.dldp.utils.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 选中标签下方的色条，高度以像素计。
 */
public class ColorBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;

    public ColorBar(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    /** 在 left 到 right 之间、贴着 bottom 画出色条 */
    public void draw(Canvas canvas, int left, int right, int bottom) {
        // With height 4 and bottom 50, the bar fills y from 46 to 50.
        canvas.drawRect(left, bottom - mHeight, right, bottom, mPaint);
    }
}
