package com.quaviren.dldp.support;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens: after the test they finish their calls and are closed, so no reply
 * of theirs lands in the next test.
 */
public class Screens extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    @Override
    protected void after() {
        Ui.settle();
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        Ui.settle();
    }
}
