/*
 * Supplies the HTTP client and the shared POST body for service requests. One static HttpUtils is
 * created lazily and reused, and the ticket and store id are read from Constant each time the
 * parameters are built.
 */
package com.quaviren.dldp.utils.service;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.SharedPreferenceUtil;

public class APPRestClient {
    private static HttpUtils http;

    public HttpUtils getHttpClient() {
        if (http == null) {
            http = new HttpUtils();
        }
        // This is reapplied on every call, so each caller resets the shared client's cache expiry
        // to 20 seconds (20 * 1000 ms).
        http.configCurrentHttpCacheExpiry(20 * 1000);
        return http;
    }

    public static RequestParams getRequestParams() {
        SharedPreferenceUtil.getInfoFromShared("ticket");
        RequestParams params = new RequestParams();
        params.addBodyParameter("ticket", Constant.ticket);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("request_type", "1");
        params.addBodyParameter("request_from", "app");
        return params;
    }
}
