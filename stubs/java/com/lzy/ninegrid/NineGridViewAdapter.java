package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for NineGridView's NineGridViewAdapter (com.lzy.ninegrid; no registry serves it): the
 * pictures a NineGridView shows, and what a tap on one does.
 */
public abstract class NineGridViewAdapter {
    /** Read by NineGridView. */
    final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /** Called when the picture at index is tapped; does nothing unless overridden. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
