/*
 * Shares one HTTP cookie store, one cookie and a callback URL process-wide; both cookie fields
 * start null.
 */
package com.quaviren.dldp.constants;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public class MyCookieStore {
	public static CookieStore cookieStore = null;
	public static String callBackUrl = "";
	public static Cookie cookie = null;
}
