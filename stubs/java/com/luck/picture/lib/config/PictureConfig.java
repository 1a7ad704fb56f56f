package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib; no registry serves it).
 * Compile-time constants, because callers switch on them.
 */
public final class PictureConfig {
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /** Selection mode: several items. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
