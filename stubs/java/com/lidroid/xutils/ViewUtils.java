package com.lidroid.xutils;

import android.app.Activity;

/**
 * Stand-in for xUtils 2's ViewUtils: it injects fields marked @ViewInject, and the app marks none,
 * so there is nothing to inject.
 */
public class ViewUtils {

    public static void inject(Activity activity) {
    }
}
