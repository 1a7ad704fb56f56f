package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for ARouter's Postcard (com.alibaba.android.arouter; see ARouter): a path and the
 * extras to start its activity with. navigation() starts the manifest activity whose
 * {@code @Route} has that path, or only logs when none has.
 */
public final class Postcard {
    private static final String TAG = "ARouter";

    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    /** context: the application given to ARouter.init, or null when init was not called. */
    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public void navigation() {
        if (context == null) {
            Log.e(TAG, "ARouter.init was not called; cannot open " + path);
            return;
        }
        String activity = RouteTable.find(context, path);
        if (activity == null) {
            Log.e(TAG, "no route for " + path);
            return;
        }
        Intent intent = new Intent().setClassName(context, activity).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
