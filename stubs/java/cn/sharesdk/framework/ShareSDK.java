package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's ShareSDK (cn.sharesdk; no registry serves it). Sign-in and sharing are
 * services of other apps; the stand-in holds nothing to stop.
 */
public final class ShareSDK {

    private ShareSDK() {
    }

    public static void stopSDK(Context context) {
    }
}
