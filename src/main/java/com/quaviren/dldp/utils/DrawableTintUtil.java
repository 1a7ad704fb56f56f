/*
 * Tints a drawable without changing other users of the same resource.
 */
package com.quaviren.dldp.utils;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 给 Drawable 着色（主题色按钮、图标）。
 */
public class DrawableTintUtil {

    /**
     * mutate 后再着色，不影响同一资源的其他使用者。
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // The wrapper may be a different object from the argument, so callers must use the
        // returned drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
