/*
 * ImageView base class that clips what it draws to a mask supplied by a subclass. The mask is
 * built on the first draw at the current size and kept in a field. onSizeChanged drops it so that
 * the next draw builds it again.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 遮罩图片：先在离屏图层画出图片，再用 createMask() 的遮罩按 DST_IN 裁剪，
 * 只保留遮罩不透明的部分（如 CircularImage 的圆形）。
 */
public abstract class MaskedImage extends ImageView {

    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskedImage(Context context) {
        super(context);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Filtering is off because the mask is drawn at its own size, with no scaling.
        maskPaint.setFilterBitmap(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** 子类返回与控件同尺寸的遮罩，不透明处显示图片 */
    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变了，遮罩重建
        if (mask != null) {
            mask.recycle();
            mask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When there is nothing to clip or the size is zero, no layer or mask can be made, so the
        // view draws normally.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer confines DST_IN to the image pixels; without it the mask would also
        // erase whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        if (mask == null || mask.isRecycled()) {
            mask = createMask();
        }
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring the layer composites the masked result back onto the view's canvas.
        canvas.restoreToCount(layer);
    }
}
