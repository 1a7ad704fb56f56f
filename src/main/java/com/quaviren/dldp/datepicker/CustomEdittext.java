/*
 * isCover treats the field as covered when none of it is visible on screen or its visible
 * rectangle is shorter than its measured height; for example, a 120px field with 80px showing
 * counts as covered.
 */
package com.quaviren.dldp.datepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * isCover() 告诉调用方输入框是否被挡住（滚出屏幕或只露出一部分）。
 */
public class CustomEdittext extends AppCompatEditText {

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCover() {
        Rect rect = new Rect();
        boolean visible = getGlobalVisibleRect(rect);
        return !visible || rect.height() < getMeasuredHeight();
    }
}
