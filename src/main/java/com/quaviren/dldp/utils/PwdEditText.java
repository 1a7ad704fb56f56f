/*
 * Numeric password field that draws PWD_LENGTH bordered cells and one filled dot per entered digit
 * instead of text. The constructor caps input at PWD_LENGTH with a length filter and turns off the
 * cursor and long-press. onTextChanged passes each change to the optional listener and invalidates
 * the view. onDraw then repaints the cells from the current text length.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：6 个格子，每输入一位画一个圆点，不显示明文和光标。
 */
public class PwdEditText extends AppCompatEditText {

    private static final int PWD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // One density unit in pixels, so the border is 1dp wide, for example 3 px on a density-3
        // screen.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Rejects characters past PWD_LENGTH, so the text length never exceeds the number of cells
        // onDraw paints.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // With no background, only the cells and dots drawn in onDraw are visible.
        setBackground(null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** 密码位数 */
    public int getTextLength() {
        // Returns the fixed cell count, not the number of digits entered so far.
        return PWD_LENGTH;
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造期间也会回调，此时监听还没设置
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(text.toString());
        }
        // Redraws so the number of dots follows the new length.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不调 super：只画格子和圆点
        float half = borderPaint.getStrokeWidth() / 2;
        // Example: width 601 px with a 1 px stroke gives cell (601 - 1) / 6 = 100 and half 0.5, so
        // cell i spans 0.5 + 100i to 100.5 + 100i and the outer stroke edges land exactly on 0 and
        // 601.
        float cell = (getWidth() - borderPaint.getStrokeWidth()) / PWD_LENGTH;
        float height = getHeight();
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PWD_LENGTH; i++) {
            float left = half + i * cell;
            rect.set(left, half, left + cell, height - half);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                // The radius is an eighth of the cell's shorter side, for example cell 100 and
                // height 80 give a radius of 10.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, height) / 8, dotPaint);
            }
        }
    }
}
