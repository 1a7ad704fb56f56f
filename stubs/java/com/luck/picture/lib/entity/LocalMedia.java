package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib; no registry serves it):
 * one picked file. The stand-in picker copies each pick into the app's cache, so both paths name
 * that readable file.
 */
public class LocalMedia {
    private final String path;
    private final String androidQToPath;
    private final String mimeType;

    public LocalMedia(String path, String androidQToPath, String mimeType) {
        this.path = path;
        this.androidQToPath = androidQToPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
