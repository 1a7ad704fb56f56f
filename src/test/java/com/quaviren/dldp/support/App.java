package com.quaviren.dldp.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.address.MyHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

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
        letEarlierRepliesLand();
        SharedPreferenceUtil.removeInfo("ticket");
        SharedPreferenceUtil.removeInfo("UID");
        Constant.ticket = "";
        Constant.isLogin = false;
        Constant.isTourist = false;
        Constant.StoreId = server.shop().storeId();
        forgetAreaDatabase();
        forgetEventSubscribers();
        return server;
    }

    /**
     * A reply to a call of an earlier test's screen can still arrive and run on the main looper:
     * let such replies land now (their screens are gone, so what they do may fail) until the
     * looper has been quiet for a moment.
     */
    private static void letEarlierRepliesLand() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException replyToAnEarlierScreen) {
                    // nothing of this test is involved
                }
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
}
