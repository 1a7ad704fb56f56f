/*
 * Center-crops a Glide-loaded bitmap to the requested size and rounds only the chosen corners,
 * with a radius given in pixels. transform draws a full round rectangle through the cropped
 * bitmap's shader. It then redraws a radius-sized square at each corner that should stay sharp,
 * using the same shader so those squares show the image pixels. The radius and the four corner
 * flags, packed by flags, make up equals, hashCode and the disk cache key.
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
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 指定角圆角：居中裁剪铺满目标尺寸后，只把选中的角（半径为像素）做成圆角，其余保持直角。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.quaviren.dldp.utils.glide.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final boolean leftTop;
    private final boolean rightTop;
    private final boolean leftBottom;
    private final boolean rightBottom;

    public RoundedCornersTransform(Context context, int radius, boolean leftTop, boolean rightTop,
                                   boolean leftBottom, boolean rightBottom) {
        // The radius is stored in pixels as given, with no dp conversion.
        this.radius = radius;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A non-positive radius returns the cropped bitmap with all corners square.
        if (radius <= 0) {
            return cropped;
        }
        int w = cropped.getWidth();
        int h = cropped.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // 先画整体圆角，再把不需要圆角的角用直角补上
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each square covers the corner area the round rectangle left transparent; for example
        // with w 300, h 200 and radius 20, a sharp bottom-right corner redraws the rectangle from
        // (280, 180) to (300, 200).
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // flags is between 0 and 15, so radius times 16 plus flags keeps different radius and
        // corner pairs apart; for example radius 10 with only the top corners gives 160 + 3 = 163
        // before the class hash is added.
        return ID.hashCode() * 31 + radius * 16 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Five bytes: the radius as a four-byte big-endian int, followed by the one-byte corner
        // mask.
        messageDigest.update(ByteBuffer.allocate(5).putInt(radius).put((byte) flags()).array());
    }

    private int flags() {
        // Bit 1 is left top, 2 right top, 4 left bottom and 8 right bottom.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }
}
