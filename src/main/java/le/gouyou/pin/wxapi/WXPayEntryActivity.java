/*
 * Shows a payment result page in a WebView and reacts to WeChat pay responses. onCreate builds the
 * title bar and wires NativePlugin and WebViewManage onto the WebView. It then creates the WeChat
 * API and passes it the launching intent, and onNewIntent does the same for later intents. onResp
 * reads the global Constant.payFromType to choose what follows a success, cancel or failure:
 * reload Constant.payReturnUrl here, post an EventBus message, open another activity, or finish.
 */
package le.gouyou.pin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.activity.LiveOpenInvitePayActivity;
import com.quaviren.dldp.activity.LiveWatchActivity;
import com.quaviren.dldp.activity.OrderDetailsActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.plugin.NativePlugin;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.webview.WebViewManage;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import le.gouyou.pin.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private WebView returnw_webview;
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private NativePlugin nativPlugin;
    private WebViewManage webViewManage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        returnw_webview = (WebView) findViewById(R.id.returnw_webview);
        webview_title_topView=findViewById(R.id.webview_title_topView);
        // With a transparent status bar, post waits until layout so the window's visible frame is
        // known. It then sizes the top spacer to frame.top, keeping the title bar clear of the
        // area above it.
        if(Constant.canTransparent){
            webview_title_topView.post(new Runnable() {
                @Override
                public void run() {
                    Rect frame = new Rect();
                    webview_title_topView.getWindowVisibleDisplayFrame(frame);
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)webview_title_topView.getLayoutParams();
                    layoutParams.height=frame.top;
                    webview_title_topView.setLayoutParams(layoutParams);
                }
            });
        }
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        nativPlugin = new NativePlugin(this, returnw_webview);
        webViewManage = new WebViewManage(this, returnw_webview, nativPlugin, webview_title_text);
        // Exposes nativPlugin to page scripts under the name SysClientJs.
        webViewManage.addJavascriptInterface(nativPlugin, "SysClientJs");

        WebChromeClient chromeClient = new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webview_title_text.setText(title);
                // Also records each page title in the shared Constant.url_title map, keyed by page
                // URL.
                Constant.url_title.put(view.getUrl(), title);
            }
        };
        returnw_webview.setWebChromeClient(chromeClient);
        returnw_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading keeps every link inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        webview_title_leftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webview_title_text.setText("支付结果");
        // The API is created only after the WebView and plugins exist, since onResp loads pages
        // into returnw_webview.
        api = WXAPIFactory.createWXAPI(this, Constant.WxAppID);

        api.handleIntent(getIntent(), this);
    }

    /**
     * Back walks the WebView history first and closes only when no earlier page remains.
     */
    @Override
    public void onBackPressed() {
        if (returnw_webview.canGoBack()) {
            returnw_webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the newest intent, and handleIntent lets an open page
        // process a later pay response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logs.i("WEIXIN", "onPayFinish, errCode = " + resp.errCode);
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {//支付成功
                ToastTools.showShort("支付成功");
                // Type 0 stays on this page: it asks listeners to refresh and shows the return
                // page. Any other type closes the screen and posts live_pay_success.
                if (Constant.payFromType == 0) {
                    EventBusUtil.sendEvent("refresh");
                    returnw_webview.loadUrl(Constant.payReturnUrl);
                } else {
                    finish();
                    EventBusUtil.sendEvent("live_pay_success");//发布刷新邀请的消息
                }

            } else {
                // On cancel, payFromType picks the next screen. 0 posts a pending-order refresh
                // and opens OrderDetailsActivity for Constant.pay_cancel_order_no, 1 just closes,
                // and 2 opens LiveWatchActivity. Anything else, e.g. 3, posts live_pay_fail and
                // opens LiveOpenInvitePayActivity. Every case then reaches finish.
                if (resp.errCode == -2) {//取消支付
                    ToastTools.showShort("取消支付");
                    if (Constant.payFromType == 0) {
                        EventBusUtil.sendEvent("OrderForGoodsActivity");//发布待付款刷新的消息
                        Intent intent = new Intent(WXPayEntryActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("ORDER_NO", Constant.pay_cancel_order_no);
                        Log.e("订单详情", "goOrderDetail: " + Constant.pay_cancel_order_no);
                        startActivity(intent);
                    } else if (Constant.payFromType == 1) {
                        finish();
                    } else if (Constant.payFromType == 2) {
                        Intent intent = new Intent(WXPayEntryActivity.this, LiveWatchActivity.class);
                        startActivity(intent);
                    } else {
                        EventBusUtil.sendEvent("live_pay_fail");//发布刷新邀请的消息
                        Intent intent = new Intent(this, LiveOpenInvitePayActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } else if (resp.errCode == -1) {
                    ToastTools.showShort("支付失败");
                    returnw_webview.loadUrl(Constant.payReturnUrl);
                    EventBusUtil.sendEvent("live_pay_fail");//发布刷新邀请的消息
                }

            }
        }
    }
}
