/*
 * Scales a Picasso-loaded bitmap to the current width of a given ImageView, keeping the aspect
 * ratio, and draws it into a new bitmap with rounded corners. Both transform and key read the
 * width through targetWidth, which falls back to the screen width while the view has no measured
 * width. The radius is converted from dp on every transform.
 */
package com.quaviren.dldp.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Picasso 变换：图片等比缩放到 ImageView 的宽度（未测量时用屏幕宽），四角按 dp 半径圆角。
 */
public class PicassoTransformation implements Transformation {

    private final ImageView imageView;
    private final int radiusDp;

    public PicassoTransformation(ImageView imageView, int radiusDp) {
        this.imageView = imageView;
        this.radiusDp = radiusDp;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth = targetWidth();
        if (source.getWidth() == 0 || source.getHeight() == 0) {
            return source;
        }
        // Example: a 1000×500 source with a 720 px target gives scale 0.72 and height 360; the max
        // keeps very flat images at least one pixel tall.
        float scale = (float) targetWidth / source.getWidth();
        int targetHeight = Math.max(1, Math.round(source.getHeight() * scale));
        float radius = radiusDp * imageView.getResources().getDisplayMetrics().density;

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The local matrix resizes the source inside the shader, so the round rectangle is filled
        // with the scaled image rather than the source at its original size.
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawRoundRect(new RectF(0, 0, targetWidth, targetHeight), radius, radius, paint);
        // Picasso 要求返回新图时回收原图
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key carries the target width and the dp radius, so results for different widths are
        // cached apart.
        return "PicassoTransformation(width=" + targetWidth() + ",radius=" + radiusDp + ")";
    }

    private int targetWidth() {
        int width = imageView.getWidth();
        return width > 0 ? width : imageView.getResources().getDisplayMetrics().widthPixels;
    }
}
