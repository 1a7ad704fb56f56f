/*
 * Exercises the account flows against the stub ShopServer that App.freshSession hands back: WeChat
 * sign-in without the client and with delivered user info, logging out, the update check and
 * changing the password. Each test builds screens with Robolectric, taps views through Ui, then
 * waits with Ui.waitFor for a toast, dialog, recorded screen change or a Constant flag. It checks
 * both the app's global Constant fields and the user records held by server.shop(). Tests change
 * global values (Constant.need_invite and the server's app version) that restore puts back after
 * each test.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.VersionCheckUtil;
import com.quaviren.dldp.utils.alert.MyDialog;
import com.quaviren.dldp.utils.service.LoadUrlService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** WeChat login, log out, update check, change password. */
@RunWith(ShopTestRunner.class)
public class SessionTest {
    /**
     * Replaced in every setUp; tests read user records and shop settings from server.shop().
     */
    private ShopServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
    }

    @After
    public void restore() {
        // need_invite is a static flag, so a value set by one test would otherwise carry into the
        // next.
        Constant.need_invite = false;
        // The update test raises the version to 118; this returns it to 117 so other tests see the
        // same starting version.
        server.shop().setAppVersionCode(117);
    }

    /**
     * Works only on dialogs that hold R.id.my_dialog_content; for any other dialog findViewById
     * gives null and the cast chain throws.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.my_dialog_content)).getText().toString();
    }

    @Test
    public void wechatLoginSaysWechatIsMissing() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The tap only records a launch of LoginActivity, so the test checks that record and then
        // builds the login screen itself.
        Ui.click(register, R.id.btn_register_wxlogin);
        assertEquals(LoginActivity.class.getName(), App.nextScreen(register));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(screen, R.id.btn_wx_login);
        // The dialog appears asynchronously, so the test waits until the latest dialog is the
        // app's MyDialog before reading its text.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertEquals(screen.getString(R.string.dialog_ninshangweianzhuangweixin), dialogText(ShadowDialog.getLatestDialog()));
        // No login happened, so the global ticket is still empty.
        assertEquals("", Constant.ticket);
    }

    @Test
    public void wechatUserIsCreatedLoggedInAndSentToBindingUntilAFan() {
        // a tourist who logs in by WeChat
        RegisterActivity register = screens.open(RegisterActivity.class, null);
        // The user first enters as a tourist and lands on MainActivity; need_invite is then
        // switched on so that a login by an uninvited WeChat user is sent to binding.
        Ui.click(register, R.id.tv_tourist);
        assertEquals(MainActivity.class.getName(), App.nextScreen(register));
        Constant.need_invite = true;
        // The login binds LoadUrlService; Robolectric hands over the binder the service returns.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LoadUrlService.class),
                Robolectric.setupService(LoadUrlService.class).onBind(null));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Hands the WeChat profile straight to the login screen, skipping the WeChat client; the
        // first argument is the openid, as the check two lines down shows.
        screen.postWxInfo("wx-open-1", "union-1", "", "微信用户", "", "1", "广东", "深圳");
        // Stops waiting on whichever comes first, a screen change or the login flag.
        Ui.waitFor(() -> App.nextScreen(screen) != null || Constant.isLogin);
        assertTrue(Constant.isLogin);
        assertEquals("wx-open-1", server.shop().userByTicket(Constant.ticket).openid);
        assertEquals(Constant.ticket, SharedPreferenceUtil.getInfoFromShared("ticket"));
        MainActivity main = screens.open(MainActivity.class, null);
        // Once logged in, the fifth bottom tab shows and the tourist login prompt stays hidden.
        Ui.waitFor(() -> main.findViewById(R.id.ll_bottom_05).isShown());
        assertFalse(main.findViewById(R.id.tv_tab_tourist_login).isShown());

        // The server's record for wx-open-2 is marked not invited, so with need_invite on, this
        // second login must end at BindingActivity with isLogin false.
        server.shop().userByOpenid("wx-open-2", true).invited = false;
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        second.postWxInfo("wx-open-2", "union-2", "", "新用户", "", "2", "广东", "广州");
        // A one-element array lets the lambda keep the screen name it saw, because a lambda cannot
        // assign a local variable.
        String[] next = new String[1];
        Ui.waitFor(() -> (next[0] = App.nextScreen(second)) != null);
        assertEquals(BindingActivity.class.getName(), next[0]);
        assertFalse(Constant.isLogin);
    }

    @Test
    public void logOutEndsTheSessionOnBothSides() throws Exception {
        // loggedInAs returns the ticket the server issued, kept here to check the server dropped
        // it.
        String ticket = App.loggedInAs("13800138000");
        MainActivity home = screens.open(MainActivity.class, null);
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Ui.click(settings, R.id.btn_setting_logout);
        Ui.waitFor(() -> !Constant.isLogin);
        // Logout must clear all three places: the server's ticket, the saved preference and the
        // global login flag.
        assertNull(server.shop().userByTicket(ticket));
        assertNull(SharedPreferenceUtil.getInfoFromShared("ticket", null));
        assertEquals(RegisterActivity.class.getName(), App.nextScreen(settings));
        assertTrue(settings.isFinishing());
        // Both the settings screen and the home screen behind it are finishing, so back does not
        // return to a logged-in page.
        assertTrue(home.isFinishing());
    }

    @Test
    public void updatePromptOnlyForANewerVersion() {
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        VersionCheckUtil.getInstance(screen).StartCheckVersion(screen, true);
        // With the server's version not raised, the check ends in the already-latest toast and
        // shows no MyDialog.
        Ui.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);

        // Raising the server's version to 118 makes the next check show the update dialog.
        server.shop().setAppVersionCode(118);
        VersionCheckUtil.getInstance(screen).StartCheckVersion(screen, false);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the password screen the way a user does, through settings, fills the old, new and
     * repeated password, taps confirm and returns the screen so the caller can check whether it
     * closed.
     */
    private ModifyPwdActivity passwordScreen(String old, String fresh, String again) {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Ui.click(settings, R.id.btn_setting_modify_pwd);
        assertEquals(ModifyPwdActivity.class.getName(), App.nextScreen(settings));
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_originalPwd)).setText(old);
        ((TextView) screen.findViewById(R.id.et_newPwd)).setText(fresh);
        ((TextView) screen.findViewById(R.id.et_newPwdAgain)).setText(again);
        Ui.click(screen, R.id.btn_confirm);
        return screen;
    }

    @Test
    public void changePasswordChecksTheOldOneThenSavesTheNewOne() throws Exception {
        App.loggedInAs("13900139000");
        passwordScreen("wrong-one", "newpass1", "newpass1");
        // String.valueOf turns a missing toast into the text "null", so contains does not throw
        // before the first toast appears.
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("原密码不正确"));
        // A wrong old password leaves the stored password at the account's existing value.
        assertEquals("meimei88", server.shop().userByTicket(Constant.ticket).password);

        ModifyPwdActivity screen = passwordScreen("meimei88", "newpass1", "newpass1");
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("密码修改成功"));
        assertEquals("newpass1", server.shop().userByTicket(Constant.ticket).password);
        // A successful change closes the password screen.
        assertTrue(screen.isFinishing());
    }
}
