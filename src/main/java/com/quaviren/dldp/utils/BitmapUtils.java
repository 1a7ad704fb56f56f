/*
 * Writes a Bitmap as a JPEG into the shared Pictures directory, then asks the media scanner to
 * index it so that it shows up in the gallery. The scan is requested only after the write has
 * succeeded.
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
 * Bitmap 保存到相册
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * 以 JPEG 存到 Pictures/fileName.jpg，再通知图库扫描。失败只打日志。
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // If mkdirs fails, the FileOutputStream below throws, and the method logs the error
            // and returns.
            dir.mkdirs();
        }
        // A file that already has this name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            Logs.e(TAG, "saveImageToGallery: " + e);
            // Returning here skips the scan broadcast, and the finally block still closes the
            // stream.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Logs.i(TAG, "saveImageToGallery: " + file.getAbsolutePath());
    }
}
