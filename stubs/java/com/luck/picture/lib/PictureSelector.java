package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; no registry serves it). The picker is a
 * media-picker UI: here the system picker (ACTION_GET_CONTENT) stands for it, and previews are
 * handed to whatever app views the file (ACTION_VIEW), or skipped when none does.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a picker for the given choose mode (PictureMimeType.ofImage() or ofVideo()). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /** Starts a preview builder. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage());
    }

    public void externalPictureAudio(String path) {
        view(activity, path, "audio/*");
    }

    /** Opens the file at path (a file path or content URI) in a viewer, if one handles it. */
    static void view(Activity activity, String path, String mimeType) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.i(TAG, "no viewer for " + path);
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // e.g. a file:// URI refused by the system
            Log.e(TAG, "cannot show " + path, e);
        }
    }
}
