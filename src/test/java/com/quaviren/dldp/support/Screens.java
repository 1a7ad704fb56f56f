package com.quaviren.dldp.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.fragment.HomePageFragment;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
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

    /** Opens the main screen and gives its home tab once the store's page stands on it. */
    public View home() {
        MainActivity main = open(MainActivity.class, null);
        View[] home = new View[1];
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView();
                if (fragment instanceof HomePageFragment && view != null
                        && ((ViewGroup) view.findViewById(R.id.ll_shop_container)).getChildCount() > 0) {
                    home[0] = view;
                }
            }
            return home[0] != null;
        });
        return home[0];
    }

    /** Opens the screen that the screen of the view (a fragment's) asked to open last, which must be of the type. */
    public <T extends Activity> T next(View on, Class<T> type) {
        Context context = on.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return next((Activity) context, type);
    }

    /** Opens the screen that the screen (or the app) asked to open last, which must be of the type. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Back on the screen once the screen it opened (for a result: the request, else null) has
     * closed, as Android returns: the covered screen restarts, gets onActivityResult, then onResume.
     */
    public void returnTo(Activity covered, Intent request, Activity closed) {
        ActivityController<?> screen = opened.stream().filter(each -> each.get() == covered).findFirst().orElseThrow();
        screen.pause().stop().restart();
        if (request != null) {
            shadowOf(covered).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        }
        screen.resume();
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
