/*
 * Collects small view helpers: dp and px conversion, resizing views through their existing layout
 * params, building rounded, filled or stroked GradientDrawable backgrounds, a great-circle
 * distance in meters, and Picasso image loading with a placeholder. The sizing methods read and
 * modify view.getLayoutParams() in place, so the view must already have params, as it does once it
 * sits in a parent. Most drawable builders colour with Constant.getMaincolor(). Several also set
 * the view's padding and background, while others only return the drawable for the caller to
 * apply.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.glide.PicassoTransformation;
import com.squareup.picasso.Picasso;

/**
 * 类说明：  设置UI的长宽
 */
public class SizeUtil {
    private static final String TAG = "SizeUtil";

    /**
     * dip转换px
     */
    public static int dip2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 3.0, 10.2 dp
        // gives 30.6 + 0.5 = 31.1, which becomes 31 px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * px转换dip度
     */
    public static int px2dip(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: at density 3.0, 31 px gives 10.33 + 0.5 = 10.83, which becomes
        // 10 dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 传入View，设置高(界面获取)
     */
    public static void setHeight_height(Context context, int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is taken in dp and converted, while width is forced to MATCH_PARENT.
        params.height = dip2px(context, height);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /**
     * 传入View，设置高,宽
     */
    public static void setHeight_width(Context context, int height, int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = dip2px(context, height);
        params.width = dip2px(context, width);
        view.setLayoutParams(params);
    }

    /**
     * 传入View，设置高(界面获取)
     */
    public static void setHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // No dp conversion here: the value is scaled by 1.4 and truncated, so 100 becomes 140 px.
        params.height = (int) (height * 1.4);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }


    /**
     * 传入View，设置宽(dip)
     */
    public static void setWidth(Context context, int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = dip2px(context, width);
        view.setLayoutParams(params);
    }

    /**
     * 传入View，设置margin值
     */
    public static void setMargins(View view, int l, int t, int r, int b) {
        // The cast works only when the parent gives the view MarginLayoutParams; otherwise it
        // throws ClassCastException. Margins are in pixels.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        p.setMargins(l, t, r, b);
        // The params are changed in place rather than passed back through setLayoutParams, so
        // requestLayout is what makes the new margins take effect.
        view.requestLayout();// 这个必须不能忘记
    }

    /**
     * 传入View，设置宽(px)
     */
    public static void setWidth2(Context context, int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is used as raw pixels; the context argument is not used.
        params.width = width;
        view.setLayoutParams(params);
    }


    /**
     * 传入View，设置高(界面宽)
     */
    public static void setHeight2(int width, int height, View view) {
        // A zero width is skipped, which avoids dividing by zero; the view then keeps its current
        // size.
        if (width != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Keeps the given width:height ratio across Constant.width. With width 750, height 300
            // and Constant.width 1080, 1080 * 300 / 750 = 432. Multiplying before dividing keeps
            // integer precision.
            params.height = Constant.width * height / width;
            Log.e(TAG, "setHeight2:params.height--- " + params.height);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * 传入View，设置高(界面高)
     */
    public static void setHeight4(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is taken as pixels, unlike setHeight_height, which converts from dp.
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /**
     * 设置item圆角padding
     */
    public static GradientDrawable getRoundDrawable(int radius, View view, int... i) {
        // Eight values give an x and a y radius for each of the four corners, all equal here and
        // in pixels. This variant sets padding but not the background, so the caller must apply
        // the returned drawable.
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        // float类型的数组，数组长度必须为8，指定了圆角的半径，来自定义矩形的四个顶点的圆角

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(Constant.getMaincolor());
        // i must hold at least four values, read as left, top, right and bottom padding in pixels;
        // fewer throws ArrayIndexOutOfBoundsException.
        view.setPadding(i[0], i[1], i[2], i[3]);
        return drawable;
    }


    /**
     * 设置item圆角描边及padding
     */
    public static GradientDrawable getStrokDrawable(int radius, View view, int... i) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        // The stroke is 2 px wide in the main color, and no fill color is set.
        drawable.setStroke(2, Constant.getMaincolor());
        view.setBackground(drawable);
        view.setPadding(i[0], i[1], i[2], i[3]);
        return drawable;
    }

    /**
     * 设置item圆角描边
     */
    public static GradientDrawable getStrokDrawable(View view, int radius) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setStroke(2, Constant.getMaincolor());
        view.setBackground(drawable);
        // The (View, int) variants apply a fixed padding of 30 px left and right and 20 px top and
        // bottom.
        view.setPadding(30, 20, 30, 20);
        return drawable;
    }


    /**
     * 设置item填充
     */
    public static GradientDrawable getFillDrawable(View view, int radius) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(Constant.getMaincolor());
        view.setBackground(drawable);
        view.setPadding(30, 20, 30, 20);
        return drawable;
    }


    /**
     * 设置item圆角描边，指定描边颜色
     */
    public static GradientDrawable getStrokDrawable(View view, int radius, int stroke) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        // The stroke color comes from the caller instead of the main color.
        drawable.setStroke(2, stroke);
        view.setBackground(drawable);
        view.setPadding(30, 20, 30, 20);
        return drawable;
    }


    /**
     * 设置item描边及padding（无圆角）
     */
    public static GradientDrawable getStrokDrawable(View view, int... i) {
        // No corner radii are set, so this draws a square-cornered outline.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, Constant.getMaincolor());
        view.setPadding(i[0], i[1], i[2], i[3]);
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * 设置item圆角padding
     */
    public static GradientDrawable getRoundDrawable(int color, int radius, View view, int... i) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(color);
        view.setPadding(i[0], i[1], i[2], i[3]);
        view.setBackground(drawable);
        return drawable;
    }


    /**
     * 代码 实现 多个圆角矩形
     *
     * @param color 填充颜色
     * @param i     四个角的半径(dip)，依次为左上、右上、右下、左下
     */
    public static GradientDrawable getRoundDrawable(Context context, int color, int... i) {

        //设置四个圆角的半径
        float leftTopRadius = SizeUtil.dip2px(context, i[0]);            //左上角
        float rightTopRadius = SizeUtil.dip2px(context, i[1]);           //右上角
        float rightBottomRadius = SizeUtil.dip2px(context, i[2]);        //右下角
        float leftBottomRadius = SizeUtil.dip2px(context, i[3]);         //左下角

        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left, so each converted value appears twice. For example, i = {8, 8, 0, 0} at
        // density 2 rounds only the top corners, by 16 px each.
        float[] outerR = new float[]{
                leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius
        };
        // Neither padding nor background is touched; only the drawable is returned.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 设置item圆角padding
     */
    public static GradientDrawable getRoundDrawable(View view, int radius, int... i) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        // float类型的数组，数组长度必须为8，指定了圆角的半径，来自定义矩形的四个顶点的圆角

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(Constant.getMaincolor());
        view.setPadding(i[0], i[1], i[2], i[3]);
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * 设置item圆角padding
     */
    public static GradientDrawable getRoundDrawable(View view, int radius) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        // float类型的数组，数组长度必须为8，指定了圆角的半径，来自定义矩形的四个顶点的圆角

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(Constant.getMaincolor());
        // Fixed padding of 10 px left and right, and none at the top or bottom.
        view.setPadding(10, 0, 10, 0);
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * Returns a rounded drawable in the main color without touching any view.
     */
    public static GradientDrawable getRoundDrawable(int radius) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(Constant.getMaincolor());
        return drawable;
    }

    /**
     * 设置item圆角
     */
    public static GradientDrawable getRoundDrawable(int radius, int color) {
        float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerR);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 设置item背景色及padding（无圆角）
     */
    public static GradientDrawable getRoundDrawable(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Constant.getMaincolor());
        view.setPadding(10, 0, 10, 0);
        view.setBackground(drawable);
        return drawable;
    }


    //地球半径（米）
    private static final double EARTH_RADIUS = 6378137;

    private static double rad(double d) {
        // Converts degrees to radians, so 180 becomes π.
        return d * Math.PI / 180.0;
    }

    /**
     * Each point takes its longitude before its latitude. The haversine formula follows: a and b
     * are the latitude and longitude differences in radians, and s is the central angle, scaled by
     * EARTH_RADIUS into meters.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // For two points on the same longitude 0.001° of latitude apart, b is 0 and s equals a,
        // about 1.745e-5 rad. Then 1.745e-5 * 6378137 ≈ 111.3195 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Math.round returns a long, so dividing by 10000.0 keeps four decimal places. For example,
        // 1234.56789 becomes 12345679 / 10000.0 = 1234.5679.
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;
        return s;
    }

    public static void picassoLoadImg(ImageView imageView, String url, int radius) {

        // A null or empty URL shows the empty_default drawable directly, without the
        // transformation.
        if (url == null || url.isEmpty()) {
            Picasso.get().load(R.drawable.empty_default).into(imageView);
        } else {
            // empty_default is shown while the image loads and again if loading fails.
            // PicassoTransformation is given the view and the radius.
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new PicassoTransformation(imageView, radius))
                    .into(imageView);
        }
    }

    public static void picassoLoadImg2(ImageView imageView, String url) {

        // A null or empty URL does nothing, leaving whatever the ImageView already shows. No
        // transformation is applied in either case.
        if (url != null && !url.isEmpty()) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(imageView);
        }
    }


}
