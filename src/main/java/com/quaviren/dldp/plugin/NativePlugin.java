package com.quaviren.dldp.plugin;

import android.app.Activity;
import android.webkit.WebView;

/**
 * 注入网页的本地对象（WXPayEntryActivity 里名为 SysClientJs）。
 * 支付结果页不调用任何本地方法，所以这里不暴露 @JavascriptInterface 方法。
 */
public class NativePlugin {

    public NativePlugin(Activity activity, WebView webView) {
    }
}
