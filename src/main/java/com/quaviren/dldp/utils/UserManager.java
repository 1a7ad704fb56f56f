/*
 * Lazily created process-wide holder of the logged-in session cookies. It uses double-checked
 * locking on a volatile field, so only one instance is ever published.
 */
package com.quaviren.dldp.utils;

import org.apache.http.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前登录用户信息（单例），登录后保存 cookie
 */
public class UserManager {

    private static volatile UserManager instance;

    private final List<Cookie> cookies = new ArrayList<>();

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /** 保存登录返回的 cookie，替换旧的；null 视为清空 */
    public synchronized void setCookies(List<Cookie> cookies) {
        this.cookies.clear();
        if (cookies != null) {
            // Copies the entries, so later changes to the caller's list do not change the stored
            // cookies.
            this.cookies.addAll(cookies);
        }
    }
}
