/*
 * Applies a fixed set of WebView settings in the constructor and exposes Java objects to page
 * scripts on request. Clients for page and browser events are left to the caller.
 */
package com.quaviren.dldp.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaviren.dldp.plugin.NativePlugin;

/**
 * WebView 的通用设置：开 JS、DOM 存储、自适应屏幕。WebViewClient / WebChromeClient 由页面自己设置。
 */
public class WebViewManage {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewManage(Activity activity, WebView webView, NativePlugin nativePlugin, TextView titleView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this lays the page out at its viewport width and zooms out
        // to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // 页面里 http 图片（混合内容）照常显示
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(NativePlugin nativePlugin, String name) {
        // Exposes the object to page JavaScript under this name. On API 17 and above only methods
        // annotated @JavascriptInterface are callable, and the object appears to a page from its
        // next load.
        webView.addJavascriptInterface(nativePlugin, name);
    }
}
