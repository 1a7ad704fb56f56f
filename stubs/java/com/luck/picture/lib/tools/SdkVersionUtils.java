package com.luck.picture.lib.tools;

import android.os.Build;

/**
 * Stand-in for PictureSelector 2.x's SdkVersionUtils (com.luck.picture.lib; no registry serves it).
 */
public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** True from Android 10 (Q) on. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
