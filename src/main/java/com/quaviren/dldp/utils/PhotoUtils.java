/*
 * Starts the system camera with an output location prepared here, after checking the permission
 * and that a camera app exists. The caller keeps the returned value to find the photo when
 * onActivityResult arrives: a MediaStore Uri on Android 10 and later, a File in DCIM before that,
 * or null when nothing was started. providerUri turns a File into the content Uri given to the
 * camera.
 */
package com.quaviren.dldp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照
 */
public class PhotoUtils {

    private static final String TAG = "PhotoUtils";

    /**
     * 打开系统相机，照片写到返回的位置：Android 10 及以上返回 MediaStore 的 Uri，以下返回 File。
     * 清单声明了 CAMERA 却未授权时（此时系统相机会拒绝启动），先用 permissionCode 申请权限并返回 null；
     * 没有相机应用时提示并返回 null。
     */
    public static Object openCamera(Activity activity, int requestCode, int permissionCode) {
        if (declaresCamera(activity)
                && activity.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from API 23; on older levels the method just returns
            // null.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionCode);
            }
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastTools.showShort("没有可用的相机");
            return null;
        }
        // The current time in milliseconds names the file, giving each capture a new name.
        String name = System.currentTimeMillis() + ".jpg";
        Object output;
        Uri uri;
        // From API 29 the photo goes into a new MediaStore row, which the camera writes through
        // its content Uri.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Logs.e(TAG, "openCamera: MediaStore insert failed");
                return null;
            }
            output = uri;
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, name);
            // The camera receives the FileProvider Uri, while the caller keeps the File itself.
            uri = providerUri(activity, file);
            output = file;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags give the camera app read and write access to the content Uri for this
        // request.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The result comes back to the activity's onActivityResult with requestCode, and the photo
        // is at the returned location.
        activity.startActivityForResult(intent, requestCode);
        return output;
    }

    /**
     * The file's content: Uri from the manifest's FileProvider. From Android 7 a file: Uri handed to
     * another app (the camera, the crop app) is refused.
     */
    public static Uri providerUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and must match the provider in
        // the manifest; a file outside the provider's configured paths makes this throw
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * True only if the app's manifest requests CAMERA; a failed lookup counts as not declared.
     */
    private static boolean declaresCamera(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(p)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logs.e(TAG, "declaresCamera: " + e);
        }
        return false;
    }
}
