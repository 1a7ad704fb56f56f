package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for MobTools' UIHandler (com.mob.tools; no registry serves it): hands a message to a
 * callback on the main thread.
 */
public final class UIHandler {
    private UIHandler() {
    }

    public static void sendEmptyMessage(final int what, final Handler.Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = what;
                callback.handleMessage(msg);
            }
        });
    }
}
