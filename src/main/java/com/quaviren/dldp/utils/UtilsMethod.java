/*
 * Copies text to the clipboard with a confirmation toast, and builds a horizontal shake animation
 * that the caller starts.
 */
package com.quaviren.dldp.utils;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * 常用界面方法
 */
public class UtilsMethod {

    /** 复制文字到剪贴板并提示 */
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the method returns quietly and shows no success toast.
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastTools.showShort("复制成功");
    }

    /** 左右抖动控件（如输入框为空时），调用方 start() */
    public static ObjectAnimator shakeView(View view) {
        float d = 10 * view.getResources().getDisplayMetrics().density;
        // The amplitude is 10dp, halved on the last swing, and the animation ends at 0 so the view
        // returns to its original position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, d, -d, d, -d, d / 2, -d / 2, 0);
        animator.setDuration(500);
        return animator;
    }
}
