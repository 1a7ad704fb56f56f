/*
 * Glide transformation that overrides only the scale hook of DpRoundCornerTransform, supplying
 * centre cropping.
 */
package com.quaviren.dldp.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆角：先居中裁剪铺满目标尺寸，再按 dp 半径圆角。
 */
public class CenterCropRoundCornerTransform extends DpRoundCornerTransform {

    public CenterCropRoundCornerTransform(Context context, int radiusDp) {
        super(context, radiusDp);
    }

    @Override
    protected Bitmap scale(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales until the bitmap covers the output size, then trims the overflow; for example,
        // 400x200 into 100x100 scales to 200x100 and cuts 50 px from each side.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }
}
