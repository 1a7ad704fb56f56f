/*
 * Helpers for comparing rectangle shapes: width/height ratios are rounded to three decimals and
 * counted as equal when they differ by at most 0.01.
 */
package com.quaviren.dldp.utils.KenBurnsView;

import android.graphics.RectF;

public final class MathUtils {
    protected static float truncate(float value, int decimalPlace) {
        float decimalShift = (float) Math.pow(10, decimalPlace);
        // Rounds to the nearest step rather than cutting off, e.g. 1.23456 with 3 places gives
        // 1234.56, rounded to 1235, so 1.235.
        return Math.round(value * decimalShift) / decimalShift;
    }

    protected static boolean haveSameAspectRatio(RectF rect1, RectF rect2) {
        return Math.abs(truncate(getRectRatio(rect1), 3) - truncate(getRectRatio(rect2), 3)) <= .01f;
    }

    protected static float getRectRatio(RectF rect) {
        return rect.width() / rect.height();
    }

}
