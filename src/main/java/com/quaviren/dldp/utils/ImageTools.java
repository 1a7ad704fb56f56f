/*
 * Static helpers that scale a Bitmap through a Matrix, write one to a PNG file, and delete a file
 * by folder and name.
 */
package com.quaviren.dldp.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放、保存、删除
 */
public class ImageTools {

    private static final String TAG = "ImageTools";

    /**
     * 按给定宽高缩放，返回新的 Bitmap（原图不回收）。
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // 目标边长至少 1 像素
        matrix.postScale((float) Math.max(width, 1) / w, (float) Math.max(height, 1) / h);
        // Filtering smooths the scaled result; the whole source area is drawn through the matrix.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * 以 PNG 保存到 path/photoName.png
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file that already has this name is overwritten.
        File photoFile = new File(path, photoName + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            // compress runs only for a non-null bitmap, and the flush runs only when compress
            // reports success.
            if (photoBitmap != null && photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
            }
        } catch (IOException e) {
            // 写一半的文件删掉
            photoFile.delete();
            Logs.e(TAG, "savePhotoToSDCard: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 删除 path 下名为 fileName 的文件；名字为空时什么也不做。
     */
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return;
        }
        File file = new File(path, fileName);
        // isFile is false for missing paths and for directories, so only a plain file is ever
        // deleted; the result of delete is ignored.
        if (file.isFile()) {
            file.delete();
        }
    }
}
