package com.quaviren.dldp.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.quaviren.dldp.activity.OrderForGoodsActivity;
import com.quaviren.dldp.controller.Display;

/**
 * Maps URLs clicked in the page to native screens through the given Display, or starts activities
 * on the held Activity.
 */
public class MyWebViewClient extends WebViewClient {

    private Activity activity;
    private WebView webview;
    private Display display;

    public MyWebViewClient(Activity activity, WebView webview, Display display) {
        this.activity = activity;
        this.webview = webview;
        this.display = display;
    }

    //根据URL内容决定跳转到哪个本地页面
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("overrideUrlLoading", ": " + url);
        int startIndex = url.indexOf("?id=");   //获取第一个参数开始位置
        //根据对应的参数拦截请求来打开相应视图,从本地跳转则返回true，否则返回false
        Log.e("用户单击超连接", url);
        // Branches are tested in order and the first match wins, so broader keys like "tel:" come
        // last to avoid capturing URLs meant for earlier branches.
        if (url.contains("pay.php")) {
            String orderNo = "";
            if (url.contains("?id=")) {
                // Takes up to 23 characters after "?id=". If "?id=" sits at index 30, the order
                // number is characters 34 to 56, or to the end of a shorter URL.
                orderNo = url.substring(startIndex + 4, Math.min(startIndex + 4 + 23, url.length()));
            }
            Intent intent_orderPaySuccess = new Intent(activity, OrderForGoodsActivity.class);
            intent_orderPaySuccess.putExtra("ORDER_NO", orderNo);
            intent_orderPaySuccess.putExtra("STATUS", "0");
            intent_orderPaySuccess.putExtra("WEB", "1");
            activity.startActivity(intent_orderPaySuccess);
        } else if (url.contains("c=product&a=index")) {
            // Takes the text between "&id=" and "&store_id=" (or the end), so "&id=12&store_id=3" gives "12".
            int goodsEnd = url.indexOf("&store_id=");
            String goodsId = url.substring(url.indexOf("&id=") + 4, goodsEnd == -1 ? url.length() : goodsEnd);
            display.goProDetail(goodsId, "商品", "");
        } else if (url.contains("equity") || url.contains("membersDetails.php")) {   //会员福利
            display.goVIP();
        } else if (url.contains("new_user.php")) {  //新人专享
            display.goNewEnjoy();
        } else if (url.contains("ucenter.php") || url.contains("mymembershipCard")) {   //个人中心
            display.goUserCenter();
        } else if (url.contains("shoppingCat/index")) {       //购物车
            display.goShoppingCart();
        } else if (url.contains("home.php") || url.contains("shopHome")) {      //首页
            display.goHomePage();
        } else if (url.contains("tel:")) {      //拨打电话
            // Text after the last "/" becomes the dial URI, so ".../tel:123" gives "tel:123".
            // ACTION_DIAL opens the dialer without placing the call.
            String mobile = url.substring((url.lastIndexOf("/") + 1));
            Log.e("mobile----------->", mobile);
            Intent intent_mobile = new Intent(Intent.ACTION_DIAL);
            intent_mobile.setData(Uri.parse(mobile));
            activity.startActivity(intent_mobile);
        } else {
            // False lets the WebView load the URL itself; true means it was handled natively and
            // nothing loads.
            return false;
        }
        return true;
    }
}
