/*
 * Supplies an oval mask sized to the view for the MaskedImage base class.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage{

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Draws an opaque black oval over a transparent ARGB_8888 bitmap the size of the view, so
     * pixels outside the oval keep zero alpha; a non-square view gives an ellipse, and a zero
     * width or height makes createBitmap throw.
     */
    @Override
    public Bitmap createMask() {
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);

        return mask;
    }


}
