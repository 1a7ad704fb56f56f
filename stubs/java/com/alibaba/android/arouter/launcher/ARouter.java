package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Stand-in for ARouter's launcher (com.alibaba.android.arouter; the served arouter-api finds its
 * routes by scanning dex files for generated tables, so it is not used). Routes come from the
 * {@code @Route(path = ...)} annotations of the manifest's activities instead: see Postcard.
 */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Application application;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }
}
