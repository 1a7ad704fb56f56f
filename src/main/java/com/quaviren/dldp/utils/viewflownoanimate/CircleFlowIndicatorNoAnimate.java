/*
 * Draws a row of dots, one per page, with the current dot filled and the others outlined. setState
 * is its only input: it stores the count and current index, asks for a new layout when the count
 * changes because the width depends on it, and redraws. onMeasure asks for four radii per dot, and
 * onDraw centres that strip in the actual width.
 */
package com.quaviren.dldp.utils.viewflownoanimate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlowNoAnimate 的圆点指示器：每页一个圆点，当前页实心，其余空心，水平居中。
 */
public class CircleFlowIndicatorNoAnimate extends View {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private int mCount = 0;
    private int mCurrent = 0;

    public CircleFlowIndicatorNoAnimate(Context context) {
        super(context);
        init();
    }

    public CircleFlowIndicatorNoAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleFlowIndicatorNoAnimate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Radius of 3 dp in pixels; at density 2 that is 6 px.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mActivePaint.setStyle(Paint.Style.FILL);
        mActivePaint.setColor(Color.parseColor("#FF4A4A"));
        mInactivePaint.setStyle(Paint.Style.STROKE);
        mInactivePaint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
        mInactivePaint.setColor(Color.parseColor("#999999"));
    }

    /** 由 ViewFlowNoAnimate 在换页时调用 */
    void setState(int count, int current) {
        boolean countChanged = count != mCount;
        mCount = count;
        mCurrent = current;
        if (countChanged) {
            // Only the width from onMeasure depends on the count, so a change of current alone
            // needs just a redraw.
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a cell four radii wide: 5 dots at radius 6 px want 120 px plus padding.
        int wanted = (int) (mCount * mRadius * 4 + getPaddingLeft() + getPaddingRight());
        // One dot diameter plus vertical padding and 2 extra pixels.
        int wantedHeight = (int) (mRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float step = mRadius * 4;
        // Centres the strip in the full width, so horizontal padding is not used. For width 200,
        // step 24 and 5 dots, the first centre is (200 - 120) / 2 + 12 = 52.
        float startX = (getWidth() - step * mCount) / 2 + step / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + step * i, cy, mRadius, i == mCurrent ? mActivePaint : mInactivePaint);
        }
    }
}
