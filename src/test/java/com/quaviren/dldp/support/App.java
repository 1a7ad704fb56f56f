package com.quaviren.dldp.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.address.MyHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.ShopServer;

/** The app as a user meets it: a fresh session against the running stand-in backend. */
public final class App {

    private App() {
    }

    /** Starts the backend if needed and forgets any login of an earlier test. */
    public static ShopServer freshSession() throws IOException {
        ShopServer server = ShopServer.running();
        // a reply to a call of an earlier test's screen may still arrive: let it land first
        Ui.settle();
        SharedPreferenceUtil.removeInfo("ticket");
        SharedPreferenceUtil.removeInfo("UID");
        Constant.ticket = "";
        Constant.user_id = "";
        Constant.isLogin = false;
        Constant.isTourist = false;
        Constant.StoreId = server.shop().storeId();
        server.shop().chooseTabs();
        forgetAreaDatabase();
        forgetEventSubscribers();
        return server;
    }

    /**
     * MyHelper keeps one helper for the life of the process, and each test has a new app with new
     * files: drop the helper of an earlier test's app.
     */
    private static void forgetAreaDatabase() {
        try {
            Field helper = MyHelper.class.getDeclaredField("helper");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Screens of an earlier test stay registered on EventBus's default bus, and would take this
     * test's events: give this test a new default bus.
     */
    private static void forgetEventSubscribers() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the phone in through the backend, as RegisterActivity saves a login. */
    public static String loggedInAs(String phone) throws IOException {
        ShopServer server = freshSession();
        String ticket = server.shop().newTicket(server.shop().loginWithCode(phone, server.shop().sendSmsCode(phone)));
        SharedPreferenceUtil.setInfoToShared("ticket", ticket);
        SharedPreferenceUtil.setInfoToShared("store_id", Constant.StoreId);
        Constant.ticket = ticket;
        Constant.isLogin = true;
        return ticket;
    }

    /** The screen the activity asked to open next, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** A gallery app that the app's picture picker can hand the choice to. */
    public static void galleryInstalled() throws IntentFilter.MalformedMimeTypeException {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(gallery, filter);
    }
}
