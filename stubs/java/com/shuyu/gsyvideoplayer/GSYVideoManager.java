package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer; no registry serves it).
 * The stand-in player never goes full screen.
 */
public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    /** True when a full-screen player was closed; the stand-in has none, so always false. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
