package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib; no registry serves it):
 * how the picker would load a picture into a view.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
