/*
 * Shares an image into the app named by WECHAT_PACKAGE by opening that app's share screen
 * directly. Both public entry points first confirm the package is installed. They then insert the
 * image into the system image store through MediaStore to get a content URI string, and hand it to
 * share, which builds an explicit ACTION_SEND intent. Every failure path shown here ends in a
 * short toast instead of an exception: a missing package, a failed insert, a null URI or no
 * matching activity.
 */
package com.quaviren.dldp.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 分享图片到微信好友（交给微信客户端的分享页）。
 */
public class PlatformUtil {

    private static final String TAG = "PlatformUtil";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";

    public static void sharePicWechat(Context context, File file) {
        if (!checkWechat(context)) {
            return;
        }
        // The path form of insertImage throws FileNotFoundException when the file cannot be
        // opened; that case is logged and toasted here.
        try {
            // 先放进图库，拿到 content:// 的 Uri 给微信读
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            // insertImage returns null when the image cannot be stored, and share checks for that,
            // so no null check is needed before this call.
            share(context, uri);
        } catch (FileNotFoundException e) {
            Logs.e(TAG, "sharePicWechat: " + e);
            ToastTools.showShort("分享失败");
        }
    }

    public static void sharePicWechat(Context context, Bitmap bitmap) {
        if (!checkWechat(context)) {
            return;
        }
        // The title carries the current millisecond time, so repeated shares of in-memory bitmaps
        // get distinct names.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "share_" + System.currentTimeMillis(), null);
        share(context, uri);
    }

    private static boolean checkWechat(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ToastTools.showShort("您还没有安装微信，请先安装软件");
            return false;
        }
    }

    private static void share(Context context, String uri) {
        if (uri == null) {
            ToastTools.showShort("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component skips the system chooser; if that activity does not exist,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_SHARE_UI));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // NEW_TASK lets a non-Activity context start the screen, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logs.e(TAG, "share: " + e);
            ToastTools.showShort("分享失败");
        }
    }
}
