/*
 * Supplies the scaling step for the rounded-corner base class using Glide's fitCenter, so the
 * whole image fits inside outWidth by outHeight and the corners are rounded on the fitted bitmap,
 * which may be smaller than the target on one side.
 */
package com.quaviren.dldp.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆角：图片按比例缩放到目标尺寸内（不裁剪），四角按 dp 半径圆角。
 */
public class GlideRoundTransform extends DpRoundCornerTransform {

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context, radiusDp);
    }

    @Override
    protected Bitmap scale(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
