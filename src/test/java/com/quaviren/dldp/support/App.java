package com.quaviren.dldp.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.AddressEditActivity;
import com.quaviren.dldp.activity.OrderForGoodsActivity;
import com.quaviren.dldp.activity.SplashActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.utils.PwdEditText;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.address.MyHelper;
import com.quaviren.dldp.utils.alert.AlertDialogAddress;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.CartLine;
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
        // the store's mode and membership as the app starts, which some tests change
        Constant.is_gift = 1;
        Constant.storeType = 2;
        Constant.is_member = 0;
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


    /** What the spec dialog of a buy button hands on: the logged-in member's SKU and quantity go in the cart. */
    public static void addToCart(String productId, String skuId, String quantity) {
        AtomicReference<String> added = new AtomicReference<>();
        new PublicController().addOrderMsg("", productId, skuId, quantity, new ArrayList<>(), new IServiece.IShowCartBtn() {
            @Override
            public void showCartBtn() {
                added.set("ok");
            }

            @Override
            public void onFailure(String msg) {
                added.set(msg);
            }
        });
        Ui.waitFor(() -> added.get() != null);
        assertEquals("ok", added.get());
    }

    /** The cart's 结算 of every line in the logged-in member's cart: the new order's number. */
    public static String checkOutCart(ShopServer server) {
        List<String> cartIds = new ArrayList<>();
        for (CartLine line : server.shop().members.cart(server.shop().userByTicket(Constant.ticket).uid)) {
            cartIds.add(line.id);
        }
        AtomicReference<String> paid = new AtomicReference<>();
        new ProductController().payShopCart(cartIds, into(paid));
        Ui.waitFor(() -> paid.get() != null);
        assertTrue(paid.get(), paid.get().startsWith("ok:"));
        return paid.get().substring(3);
    }

    /** A callback that records "ok:" or "fail:" and the message in done. */
    public static IServiece.IString into(AtomicReference<String> done) {
        return new IServiece.IString() {
            @Override
            public void success(String msg) {
                done.set("ok:" + msg);
            }

            @Override
            public void faied(String msg) {
                done.set("fail:" + msg);
            }
        };
    }

    /** Logs a new member in: a phone no test used yet, with no address. */
    public static void newMember() throws IOException {
        loggedInAs(String.format("137%08d", System.nanoTime() % 100_000_000L));
    }

    /** Logs a new member in and saves an address in Hangzhou for them, as the address form does. */
    public static void newMemberInHangzhou() throws IOException {
        newMember();
        AtomicReference<String> saved = new AtomicReference<>();
        new OrderController().saveAddress("", "林晓", "13612345678", "330000", "330100", "330106",
                "文三路 90 号", "120.1305", "30.2799", into(saved));
        Ui.waitFor(() -> saved.get() != null);
        assertTrue(saved.get(), saved.get().startsWith("ok:"));
    }

    /** Sets the member's balance pay password, as SettingPayPwdActivity sends it. */
    public static void setPayPassword(String password) {
        AtomicReference<String> done = new AtomicReference<>();
        new UserController().setBalancePayPwd(password, password, new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
                done.set("ok");
            }

            @Override
            public void onFailure(String msg) {
                done.set(msg);
            }
        });
        Ui.waitFor(() -> done.get() != null);
        assertEquals("ok", done.get());
    }

    /** Taps 余额支付 on the confirm page and, when the pad shows, types the password on it. */
    public static void payByBalance(OrderForGoodsActivity page, String password) {
        Ui.waitFor(() -> page.findViewById(R.id.activity_order_or_goods_pay_item) != null);
        Ui.click(page, R.id.activity_order_or_goods_pay_item);
        if (password != null) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_input_pwd).getVisibility());
            ((PwdEditText) page.findViewById(R.id.pwd_edittext)).setText(password);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    /** Opens the app with the saved login: the splash, which also fills the area table on a first start. */
    public static SplashActivity startTheApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        SharedPreferenceUtil.setInfoToShared("IS_FIRST_LOAD_CITY", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.waitFor(() -> !SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    /** Fills the address form as a user does: 周小满, 13612345678, the detail, and 浙江省 杭州市 西湖区 picked in the area dialog. */
    public static void fillAddressForm(AddressEditActivity form, String detail) {
        ((TextView) form.findViewById(R.id.et_address_name)).setText("周小满");
        ((TextView) form.findViewById(R.id.et_address_tel)).setText("13612345678");
        ((TextView) form.findViewById(R.id.et_address_detail)).setText(detail);
        Ui.click(form, R.id.tv_address_area);
        pickArea("浙江省");
        pickArea("杭州市");
        pickArea("西湖区");
    }

    /** Taps the row of the name in the area dialog that is open. */
    private static void pickArea(String name) {
        Dialog dialog = Ui.shownDialog(shown -> shown instanceof AlertDialogAddress);
        ListView list = dialog.findViewById(R.id.alert_dialog_address_listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Ui.texts(row).contains(name)) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }
}
