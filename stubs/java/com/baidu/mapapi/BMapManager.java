package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu Map SDK's BMapManager (com.baidu.mapapi; no registry serves it): the
 * application context the SDK keeps.
 */
public final class BMapManager {
    private static final String TAG = "BMapManager";

    private BMapManager() {
    }

    /** The running application, found through ActivityThread as the SDK is never initialised here. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no application context", e);
            return null;
        }
    }
}
