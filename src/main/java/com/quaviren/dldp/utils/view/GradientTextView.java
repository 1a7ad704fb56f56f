/*
 * Draws its own text with a vertical linear gradient shader, centred in the measured view. onDraw
 * does not call the superclass. Each pass rebuilds the gradient from the current height and colour
 * pair, so setGradientColor takes effect on the next redraw.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一个带渐变效果的TextView
 */
public class GradientTextView extends AppCompatTextView {

    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private int color1 = Color.WHITE, color2 = Color.GREEN;
    private Rect mTextBound = new Rect();

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        mLinearGradient = getGradientColorTtoB(mViewHeight);
        mPaint.setShader(mLinearGradient);
        // Centres the text by its bounds. For example, width 200 and bound width 80 give x 60, and
        // height 50 and bound height 20 give baseline y 35. Integer division drops halves.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

    /**
     * 水平渐变
     */
    private LinearGradient getGradientColorLtoR(float width) {
        // Same scheme along x: color1 up to a quarter of the width, then blending to color2 at the
        // right edge.
        return new LinearGradient(width / 4, 0, width, 0, color1, color2, Shader.TileMode.CLAMP);
    }

    /**
     * 垂直渐变
     */
    private LinearGradient getGradientColorTtoB(float height) {
        // For height 40, the text is pure color1 above y 10 and blends to color2 at y 40. CLAMP
        // holds the end colours beyond those points.
        return new LinearGradient(0, height / 4, 0, height, color1, color2, Shader.TileMode.CLAMP);
    }

    /**
     * 设置渐变的颜色（默认1白2绿）
     */
    public void setGradientColor(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
    }
}
