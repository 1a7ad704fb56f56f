/*
 * Shows toasts from any thread by running showNow on the main looper, either directly or through a
 * posted Runnable. The static toast field keeps the last toast so each new message cancels the one
 * before. Toasts are built on the application object from MyApplication.getInstance.
 */
package com.quaviren.dldp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaviren.dldp.application.MyApplication;

/**
 * 全局 Toast，可在任意线程调用，总在主线程显示。新提示会取消上一条，避免排队重复。
 */
public class ToastTools {

    /** 接口返回 30001（店铺信息已变更）时的提示 */
    public static final String Error30001 = "店铺信息已更新，请重试";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which always runs on the main thread.
     */
    private static Toast toast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showError30001() {
        showShort(Error30001);
    }

    private static void show(final String msg, final int duration) {
        // 空文字不提示
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast shows at once; other threads post, so Toast is always
        // created and cancelled on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg, duration);
                }
            });
        }
    }

    private static void showNow(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, duration);
        toast.show();
    }
}
