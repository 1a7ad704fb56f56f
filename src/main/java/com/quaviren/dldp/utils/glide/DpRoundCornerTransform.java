/*
 * Rounds the corners of a Glide-loaded bitmap after a scaling step that each subclass supplies.
 * transform first calls scale, then paints the scaled bitmap through a clamped shader into a
 * rounded rectangle on a pooled ARGB_8888 bitmap. The radius is fixed in pixels at construction.
 * The runtime class name plus that radius feed equals, hashCode and the disk cache key, so two
 * subclasses with the same radius still cache apart.
 */
package com.quaviren.dldp.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：子类先把图缩放到目标尺寸（裁剪或不裁剪），这里再把四角按 dp 半径圆角。
 * 缓存键是子类的类名加半径。
 */
public abstract class DpRoundCornerTransform extends BitmapTransformation {

    private final String id = getClass().getName();
    private final float radius;

    protected DpRoundCornerTransform(Context context, int radiusDp) {
        // Converts dp to pixels once using the display density; for example 8 dp at density 3.0
        // gives 24 px, and a zero or negative dp value makes transform skip rounding.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    /** 缩放到目标尺寸 */
    protected abstract Bitmap scale(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap scaled = scale(pool, toTransform, outWidth, outHeight);
        // A non-positive radius returns the scaled bitmap as is, so no extra pool bitmap is taken.
        if (radius <= 0) {
            return scaled;
        }
        Bitmap result = pool.get(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        // Marks the target as carrying alpha so the corners outside the rounded shape stay
        // transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the scaled size exactly, so each pixel maps one to one from the
        // scaled bitmap.
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, scaled.getWidth(), scaled.getHeight()), radius, radius, paint);
        // 中间图不再使用，放回池中
        if (scaled != toTransform) {
            pool.put(scaled);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the exact same runtime class and the same pixel radius, which matches
        // what hashCode and updateDiskCacheKey combine.
        return o != null && o.getClass() == getClass() && ((DpRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id.getBytes(Charset.forName("UTF-8")));
        // Appends the radius as four big-endian float bytes after the class name bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
