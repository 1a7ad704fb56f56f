/*
 * Feeds ResultManager JSON replies and checks each outcome. A success yields the parsed LoginBean
 * list, and a login code starts a login screen. Code 30001 rewrites Constant.StoreId, and any
 * other code shows a toast and yields null. The tests change static Constant fields, which are
 * reset after each test.
 */
package com.quaviren.dldp.utils.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.LoginBean;
import com.quaviren.dldp.support.ShopTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The reply rules every call rests on: err_code and err_msg of {"err_code":..,"err_msg":..}. */
@RunWith(ShopTestRunner.class)
public class ResultManagerTest {

    private final ResultManager<LoginBean> manager = new ResultManager<>();

    @After
    public void restore() {
        // StoreId and newLogin are static, so without this reset a value set by one test would
        // leak into the next.
        Constant.StoreId = "1467";
        Constant.newLogin = true;
    }

    private Intent nextStarted() {
        // Takes the next activity intent the application started, so each assertion sees only the
        // screen that its own reply opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void successMapsAnObjectToOneEntityAndAnArrayToMany() {
        // err_code may be a number or a string. With 0, an object in err_msg gives a one-element
        // list, and an array gives one bean per element, in order.
        List<LoginBean> one = manager.resolveEntity(LoginBean.class,
                "{\"err_code\":0,\"err_msg\":{\"ticket\":\"t1\",\"uid\":\"7\",\"store_type\":2}}", "");
        assertEquals(1, one.size());
        assertEquals("t1", one.get(0).getTicket());
        assertEquals(2, one.get(0).getStore_type());

        List<LoginBean> many = manager.resolveEntity(LoginBean.class,
                "{\"err_code\":\"0\",\"err_msg\":[{\"uid\":\"1\"},{\"uid\":\"2\"}]}", "");
        assertEquals(2, many.size());
        assertEquals("2", many.get(1).getUid());
    }

    @Test
    public void loginCodesOpenTheLoginScreenOfTheCurrentMode() {
        // Codes 10000 and 20000 both yield null. The screen opened depends on Constant.newLogin:
        // true opens RegisterActivity and false opens LoginActivity.
        assertNull(manager.resolveEntity(LoginBean.class, "{\"err_code\":10000,\"err_msg\":\"请先登录\"}", ""));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());

        Constant.newLogin = false;
        assertNull(manager.resolveEntity(LoginBean.class, "{\"err_code\":20000,\"err_msg\":\"登录过期\"}", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storeCodeReplacesTheStoreIdThreeTimesThenOnlyLogs() {
        for (int i = 1; i <= 3; i++) {
            // Each of the first three 30001 replies makes err_msg the new StoreId (201, 202, 203).
            // The fourth reply, 299, leaves 203 in place.
            assertNull(manager.resolveEntity(LoginBean.class, "{\"err_code\":30001,\"err_msg\":\"20" + i + "\"}", ""));
            assertEquals("20" + i, Constant.StoreId);
        }
        manager.resolveEntity(LoginBean.class, "{\"err_code\":30001,\"err_msg\":\"299\"}", "");
        assertEquals("203", Constant.StoreId);
    }

    @Test
    public void otherCodesAndRepliesWithoutACodeShowTheirText() {
        assertNull(manager.resolveEntity(LoginBean.class, "{\"err_code\":1,\"err_msg\":\"验证码错误\"}", ""));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // With no err_code key, the whole reply text is toasted.
        assertNull(manager.resolveEntity(LoginBean.class, "{\"code\":1,\"note\":\"no err_code key\"}", ""));
        assertEquals("{\"code\":1,\"note\":\"no err_code key\"}", ShadowToast.getTextOfLatestToast());

        // A bare object (no err_code text anywhere) is itself the entity.
        assertEquals("t9", manager.resolveEntity(LoginBean.class, "{\"ticket\":\"t9\"}", "").get(0).getTicket());
    }
}
