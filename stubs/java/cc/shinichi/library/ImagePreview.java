package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library; no registry serves it): the
 * full-screen picture viewer. start() opens the picture at the index in whatever app views its
 * URL (ACTION_VIEW), and does nothing when no app does.
 */
public class ImagePreview {
    private static final String TAG = "ImagePreview";
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public void start() {
        Context c = context;
        context = null; // not kept past the call
        if (c == null || imageList == null || index < 0 || index >= imageList.size()
                || imageList.get(index) == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageList.get(index)));
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(c.getPackageManager()) == null) {
            Log.i(TAG, "no viewer for " + imageList.get(index));
            return;
        }
        c.startActivity(intent);
    }
}
