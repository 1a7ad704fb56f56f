/*
 * Saves a Bitmap as a PNG in the camera folder of external storage and requests a media scan of
 * it; the file is returned for the caller to use.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件保存
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 把 Bitmap 以 PNG 存到 /sdcard/DCIM/Camera/fileName（同名覆盖），并通知图库扫描。
     * 返回该文件；写入失败时只打日志，仍返回该路径的 File。
     */
    public static File saveBitmap(Context context, String fileName, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is used as given, so the caller supplies any extension.
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            // There is no return here, so the scan broadcast and the return below run whether or
            // not the write succeeded.
            Logs.e(TAG, "saveBitmap: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
