/*
 * Captures a View as a bitmap and writes it as a full-quality JPEG to external storage. Both
 * public entry points first copy the view's drawing cache through loadBitmapFromView and then hand
 * the bitmap to a writer. saveView writes to the storage root and recycles the bitmap afterwards.
 * saveImageToGallery writes into a dd folder, registers the file with the media store, asks the
 * media scanner to index it and returns the path. Streams are closed through closeQuietly in
 * finally blocks, so write failures are printed rather than thrown.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 功能：将View截图保存为图片。
 */
public class SaveViewFile {

    private static final String TAG = "SaveViewFile";

    /**
     * 截取View并保存到外部存储根目录
     */
    public static void saveView(Context mContext, View rootView) {
        //1.加载图片
        Bitmap bitmap = loadBitmapFromView(rootView);
        //2.保存图片
        saveImageFile(mContext, bitmap);
    }

    /**
     * 通过绘图缓存获取View的截图
     */
    private static Bitmap loadBitmapFromView(View view) {
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        // 得到缓存的图像
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // 关闭视图图像缓存并重置
        view.setDrawingCacheEnabled(false);
        // The caller owns this bitmap: saveImageFile recycles it when done, while savebmpToGallery
        // leaves it as it is.
        return bitmap;
    }

    /**
     * 将Bitmap以文件的形式存储到本地。
     */
    private static void saveImageFile(Context mContext, Bitmap bp) {
        // The path is the external storage root plus a name made from the current time in
        // milliseconds, so a save at millisecond 123 writes <root>/123.jpg.
        String savePath = Environment.getExternalStorageDirectory().getPath();
        //文件名根据当前时间戳变化。
        String fileName = System.currentTimeMillis() + ".jpg";
        savePath = savePath + "/" + fileName;
        Log.e(TAG, "saveImageFile: 保存图片" + savePath);
        File file = new File(savePath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting. The boolean that compress returns is not
            // checked, so the success toast depends only on no exception being thrown.
            bp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            ToastTools.showShort("保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whatever the outcome. closeQuietly skips a stream that was never opened, and
            // the bitmap is recycled, so it must not be used after saveView returns.
            closeQuietly(bos);
            if (bp != null && !bp.isRecycled()) {
                bp.recycle();
            }
        }
    }


    /**
     * 保存View截图到相册
     *
     * @param view 要保存的View
     */
    public static String saveImageToGallery(Context mContext, View view,boolean isShowToast) {
        //1.加载图片
        Bitmap bitmap = loadBitmapFromView(view);
        //2.保存到相册
        return savebmpToGallery(mContext, bitmap,isShowToast);
    }

    /**
     * If writing the file fails, the exception is printed and null is returned. Otherwise the path
     * is returned, and the toast follows isShowToast.
     */
    private static String savebmpToGallery(Context mContext, Bitmap bitmap,boolean isShowToast) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "dd");
        // mkdir creates only the single dd level and its result is not checked; if the folder
        // can't be made, opening the stream fails and the method returns null.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 把位图的压缩信息写入到一个指定的输出流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // 刷新的缓冲区的与流相关联的数据到文件
            fos.flush();
            // 关闭流
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fos);
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the media store with fileName as its title. If it
            // throws, the error is only printed, and the method still broadcasts and returns the
            // path.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后发送广播通知更新图库
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        if (isShowToast){
            ToastTools.showShort("保存成功");
        }
        Log.e(TAG, "savebmpToGallery: 保存成功");
        return file.getAbsolutePath();
    }

    /**
     * Closes a stream if one was opened. A null stream is skipped and an IOException is printed
     * instead of thrown, which lets the finally blocks above call it unconditionally.
     */
    private static void closeQuietly(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
