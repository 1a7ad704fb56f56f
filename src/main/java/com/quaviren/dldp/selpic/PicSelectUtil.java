/*
 * Builds the style objects passed to the picture selector: a default style with one flag changed,
 * and a crop style left at its defaults.
 */
package com.quaviren.dldp.selpic;

import android.content.Context;

import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * 图片选择器的界面样式
 */
public class PicSelectUtil {

    /**
     * 微信风格：深色标题栏，状态栏用白色字
     */
    public static PictureParameterStyle getWeChatStyle(Context context) {
        PictureParameterStyle style = new PictureParameterStyle();
        // This is the only field changed from the library defaults; every other field keeps its
        // default value.
        style.isChangeStatusBarFontColor = false;
        return style;
    }

    /**
     * 裁剪页样式：调用方都关闭了裁剪（isEnableCrop(false)），用默认样式即可
     */
    public static PictureCropParameterStyle getCropParameterStyle(Context context, boolean isChangeStatusBarFontColor) {
        // Returns a fresh default instance on every call.
        return new PictureCropParameterStyle();
    }
}
