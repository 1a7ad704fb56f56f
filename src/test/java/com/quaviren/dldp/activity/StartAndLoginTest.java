/*
 * Tests the launcher path and the login screen against the stub server: where SplashActivity sends
 * the user with and without a saved session, a refused permission, restoring a WeChat login, SMS
 * code login, tourist entry, agreement links, link routing inside the web view and the home tab
 * bar. setUp grants the permissions the splash asks for, so that most starts are not held at a
 * permission request. startFromLauncher then advances the main looper by one second of fake time
 * so the splash's delayed step runs. Assertions look at Constant fields, shared preferences and
 * the records in server.shop().
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.address.DatabaseUtil;
import com.quaviren.dldp.utils.service.LoadUrlService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import stubserver.ShopServer;

/** Start, SMS login, tourist, WeChat login kept, agreement: from the launcher and the login screen. */
@RunWith(ShopTestRunner.class)
public class StartAndLoginTest {
    /**
     * Replaced in every setUp by a fresh stub session.
     */
    private ShopServer server;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
        // Granted up front so the splash goes straight on; the refused-permission test denies one
        // of them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Builds the splash and runs the main looper one simulated second ahead, so work the splash
     * posts with a delay runs before the caller asks where it went.
     */
    private SplashActivity startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void startImportsTheAreasAndGoesToLoginWithoutATicket() {
        // Setting the first-load flag makes the splash import the area table; the import clears
        // the flag again, which is what the wait below watches.
        SharedPreferenceUtil.setInfoToShared("IS_FIRST_LOAD_CITY", true);
        SplashActivity splash = startFromLauncher();
        assertEquals(RegisterActivity.class.getName(), App.nextScreen(splash));
        Ui.waitFor(() -> !SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true));
        // After the import, 5 provinces are stored and 2 entries sit under code 440000.
        assertEquals(5, new DatabaseUtil(splash).queryProvince().size());
        assertEquals(2, new DatabaseUtil(splash).queryCityOrArea("440000").size());
    }

    @Test
    public void startWithASavedTicketRestoresTheSessionAndOpensTheHomePage() throws Exception {
        String ticket = App.loggedInAs("13800138000");
        // Only the in-memory ticket is cleared, so the one the splash finds must come from saved
        // storage.
        Constant.ticket = "";
        SplashActivity splash = startFromLauncher();
        assertEquals(MainActivity.class.getName(), App.nextScreen(splash));
        assertEquals(ticket, Constant.ticket);
        assertTrue(Constant.isLogin);
    }

    @Test
    public void aRefusedPermissionStillGoesOnToLogin() {
        // The phone-state permission is denied and the splash is built without idling, so its
        // permission request is still pending and can be answered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Answers the last request as denied; the splash must show the permission_denied toast
        // and, one simulated second later, still open RegisterActivity.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RegisterActivity.class.getName(), App.nextScreen(splash));
    }

    @Test
    public void aWechatLoginIsRestoredAtTheNextStart() {
        // Removes the saved store id so that the value restored later can only come from the
        // server.
        SharedPreferenceUtil.removeInfo("store_id");
        // The login binds LoadUrlService; Robolectric hands over the binder the service returns.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LoadUrlService.class),
                Robolectric.setupService(LoadUrlService.class).onBind(null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // All seven profile fields are present but only openid has a value; the rest are empty
        // strings.
        HashMap<String, Object> user = new HashMap<>();
        for (String key : new String[]{"openid", "unionid", "nickname", "headimgurl", "sex", "province", "city"}) {
            user.put(key, key.equals("openid") ? "wx-open-9" : "");
        }
        // WeChat answers the listener the login screen registers on the platform.
        login.onComplete(new Wechat(login), Platform.ACTION_USER_INFOR, user);
        Ui.waitFor(() -> Constant.isLogin);
        String ticket = Constant.ticket;

        // Clears the in-memory session so that only the splash's restore can bring back the
        // ticket, login flag and store id.
        Constant.ticket = "";
        Constant.isLogin = false;
        Constant.StoreId = "";
        SplashActivity splash = startFromLauncher();
        assertEquals(MainActivity.class.getName(), App.nextScreen(splash));
        assertEquals(ticket, Constant.ticket);
        assertEquals(server.shop().storeId(), Constant.StoreId);
        // The restored ticket still belongs to the WeChat user created by that login.
        assertEquals("wx-open-9", server.shop().userByTicket(ticket).openid);
    }

    /**
     * RegisterActivity holds the phone and code login form used by the SMS tests.
     */
    private RegisterActivity loginScreen() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void type(RegisterActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Types the phone, asks for a code and waits for the code-sent toast, so the server has
     * recorded a code before the caller reads it.
     */
    private void sendCode(RegisterActivity screen, String phone) {
        type(screen, R.id.et_login_phone, phone);
        Ui.click(screen, R.id.btn_getCode);
        Ui.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsLoginSavesTheSessionAndOpensTheHomePage() {
        RegisterActivity screen = loginScreen();
        sendCode(screen, "13712345678");
        // The get-code button is disabled once a code has gone out.
        assertTrue(!screen.findViewById(R.id.btn_getCode).isEnabled());
        // Reads the code the stub server recorded for this phone, as a user would read it from the
        // SMS.
        type(screen, R.id.et_registerCode, server.shop().smsCodeSentTo("13712345678"));
        Ui.click(screen, R.id.btn_new_login);

        Ui.waitFor(() -> Constant.isLogin);
        assertEquals(MainActivity.class.getName(), App.nextScreen(screen));
        String ticket = SharedPreferenceUtil.getInfoFromShared("ticket");
        assertEquals(Constant.ticket, ticket);
        assertEquals("13712345678", server.shop().userByTicket(ticket).phone);
        // The phone number is also saved as USER_NAME.
        assertEquals("13712345678", SharedPreferenceUtil.getInfoFromShared("USER_NAME"));

        // A store without gift packs (store_type 1): the user centre offers 我的账户 at once.
        MainActivity main = screens.open(MainActivity.class, null);
        // Waits for the home layout, opens the fifth tab and waits until the level text is filled,
        // which means the user info has loaded.
        Ui.waitFor(() -> main.findViewById(R.id.tv_user_name) != null);
        Ui.click(main, R.id.ll_bottom_05);
        Ui.waitFor(() -> ((TextView) main.findViewById(R.id.tv_user_level)).length() > 0);
        assertTrue(Ui.texts(main.findViewById(R.id.ll_my_account)).contains("我的账户"));
    }

    @Test
    public void aWrongCodeOrAMissingPhoneIsRefused() {
        RegisterActivity screen = loginScreen();
        // With no phone typed, the screen refuses with a toast and the server records no code for
        // the empty number.
        Ui.click(screen, R.id.btn_getCode);
        assertEquals("请正确手填写机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.shop().smsCodeSentTo(""));

        sendCode(screen, "13712340000");
        String code = server.shop().smsCodeSentTo("13712340000");
        // Picks a code that cannot match: if the server sent 111111 the test types 222222,
        // otherwise 111111.
        type(screen, R.id.et_registerCode, code.equals("111111") ? "222222" : "111111");
        Ui.click(screen, R.id.btn_new_login);
        Ui.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no ticket and opens no screen.
        assertEquals("", Constant.ticket);
        assertNull(App.nextScreen(screen));
    }

    @Test
    public void touristGoesToTheHomePageWithoutATicket() {
        RegisterActivity screen = loginScreen();
        Ui.click(screen, R.id.tv_tourist);
        // Tourist entry sets the tourist flag without any ticket.
        assertTrue(Constant.isTourist);
        assertEquals("", Constant.ticket);
        assertEquals(MainActivity.class.getName(), App.nextScreen(screen));
    }

    @Test
    public void agreementLinksOpenTheShopsAgreementPages() {
        RegisterActivity screen = loginScreen();
        Intent[] opened = new Intent[1];
        // The tap is repeated inside the wait, each time checking for a started activity, until
        // one is recorded.
        Ui.waitFor(() -> {
            Ui.click(screen, R.id.tv_personal_rule2);
            opened[0] = shadowOf(screen).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("隐私政策", opened[0].getStringExtra("TITLE"));
        // The privacy URL points at the stub server on 127.0.0.1.
        assertTrue(opened[0].getStringExtra("URL").endsWith("/static/privacy.html"));
        assertNotEquals(-1, opened[0].getStringExtra("URL").indexOf("127.0.0.1"));

        // Building WebViewActivity from the recorded intent shows the TITLE extra in its title
        // bar.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened[0]).setup().get();
        assertNotNull(page.findViewById(R.id.webview_title_text));
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.webview_title_text)).getText().toString());
    }

    @Test
    public void linksTappedInAWebPageOpenTheOrdersPayPageAndTheProductPageAndOtherPagesLoadInIt() throws Exception {
        // Logs in, puts one item in the cart and checks out, so a real order number exists for the
        // pay link.
        App.loggedInAs("13800138000");
        App.addToCart("1", "1102", "1");
        String orderNo = App.checkOutCart(server);
        String base = server.baseUrl();
        WebViewActivity page = screens.open(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("URL", base + "/wap/order.php?order_no=" + orderNo).putExtra("TITLE", "支付结果"));
        WebView web = page.findViewById(R.id.webview);
        // Takes the WebViewClient the screen set on its web view, so links can be fed to
        // shouldOverrideUrlLoading directly.
        WebViewClient links = shadowOf(web).getWebViewClient();

        // A pay.php link is taken over by the app, returning true, and opens OrderForGoodsActivity
        // with the order number.
        assertTrue(links.shouldOverrideUrlLoading(web, base + "/wap/pay.php?id=" + orderNo));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderForGoodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("ORDER_NO"));

        // A product link with id=1 opens ProductDetailsActivity with PRODUCT_ID 1.
        assertTrue(links.shouldOverrideUrlLoading(web, base + "/app.php?c=product&a=index&id=1"));
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("PRODUCT_ID"));

        // a page whose address holds the letters "tel" is no phone number: the web view loads it
        assertFalse(links.shouldOverrideUrlLoading(web, base + "/wap/hotel.php"));
        // No screen was started for that address.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aStoreWithSixTabsOneHiddenShowsTheOtherFiveAndTheSixthOpensItsPage() throws Exception {
        App.loggedInAs("13800138000");
        // Six tabs given as name and path pairs, in the order the bar should show them.
        server.shop().chooseTabs("首页", "home.php", "分类", "/goodsCategory", "推荐", "/product/recommend",
                "购物车", "shoppingCat/index", "我的", "ucenter.php", "直播", "/liveVideo/liveVideoList");
        // the store hides 推荐: five of its six entries show
        server.shop().hideTab(2);
        MainActivity main = screens.open(MainActivity.class, null);
        // Waits until all five labels are present, then checks they appear in exactly this order.
        Ui.waitForTexts(main.findViewById(R.id.ll_tab), "首页", "分类", "购物车", "我的", "直播");
        assertEquals(Arrays.asList("首页", "分类", "购物车", "我的", "直播"), Ui.texts(main.findViewById(R.id.ll_tab)));

        Ui.click(main, R.id.ll_bottom_05);
        // The fifth shown tab is 直播; the pager is at index 4 because the hidden tab takes no page.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        // The live page's list shows the stub's live entry.
        Ui.waitForTexts(main.findViewById(R.id.live_rv_down), "凤梨榴莲产地直播");
    }
}
