/*
 * Starts an Alipay app payment and reacts to its outcome. aliPay builds a URL-encoded order string
 * and calls the SDK's blocking payV2 on a ThreadPoolUtil worker. It then posts the returned map to
 * the main thread, where onPayResult shows a toast and, depending on the status, sends events and
 * opens pages through Display. The Activity given to the constructor serves both PayTask and
 * navigation.
 */
package com.quaviren.dldp.utils.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ThreadPoolUtil;
import com.quaviren.dldp.utils.ToastTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付：拼好订单串交给支付宝 SDK（PayTask，子线程调用），结果回到主线程处理，
 * 处理方式与微信支付结果页（WXPayEntryActivity）一致。
 * 订单串不在客户端签名：商户私钥签名属于服务端，这里不处理密钥。
 */
public class AliPay {

    private static final String TAG = "AliPay";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param subject    商品标题
     * @param body       商品描述（附加数据）
     * @param price      金额，单位元
     * @param outTradeNo 商户订单号
     * @param notifyUrl  服务端异步通知地址
     */
    public void aliPay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        // The order string is built on the calling thread, so its timestamp is the moment aliPay
        // was called.
        final String orderInfo = buildOrderInfo(subject, body, price, outTradeNo, notifyUrl);
        Logs.i(TAG, "orderInfo: " + orderInfo);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs off the main
                // thread; true asks the SDK to show its loading indicator.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // The handler is bound to the main looper so the toasts and page jumps in
                // onPayResult run on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        });
    }

    private void onPayResult(Map<String, String> result) {
        // A null map leaves the status null, which falls through to the failure branch.
        String resultStatus = result == null ? null : result.get("resultStatus");
        Logs.i(TAG, "onPayResult: " + result);
        // Status 9000 is treated as success: a refresh event is sent and, when a return page
        // address is set in Constant, that page is opened.
        if ("9000".equals(resultStatus)) {
            ToastTools.showShort("支付成功");
            EventBusUtil.sendEvent("refresh");
            if (!TextUtils.isEmpty(Constant.payReturnUrl)) {
                new Display(activity).jump("支付结果", Constant.payReturnUrl, false, false);
            }
        } else if ("6001".equals(resultStatus)) {
            // 取消支付：去订单详情，关闭确认订单页
            ToastTools.showShort("取消支付");
            if (!TextUtils.isEmpty(Constant.pay_cancel_order_no)) {
                new Display(activity).goOrderDetail(Constant.pay_cancel_order_no);
            }
            EventBusUtil.sendEvent("OrderForGoodsActivity");
        } else {
            // Any other status, including a missing one, is reported as a failure with no
            // navigation.
            ToastTools.showShort("支付失败");
        }
    }

    /**
     * 支付宝 App 支付的订单串：参数按名字排序，值做 URL 编码，以 & 连接。
     */
    private static String buildOrderInfo(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        JsonObject bizContent = new JsonObject();
        bizContent.addProperty("timeout_express", "30m");
        bizContent.addProperty("product_code", "QUICK_MSECURITY_PAY");
        bizContent.addProperty("total_amount", price);
        bizContent.addProperty("subject", subject);
        bizContent.addProperty("body", body);
        bizContent.addProperty("out_trade_no", outTradeNo);

        // TreeMap orders the keys as strings, so the output always reads app_id, biz_content,
        // charset, method, notify_url, timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", Constant.ali_APPID);
        params.put("biz_content", bizContent.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        // The timestamp uses the device's default time zone; Locale.CHINA only affects
        // locale-dependent formatting.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only values are encoded and keys are written as is; the biz_content JSON becomes
            // percent-encoded, and a space, for example, turns into a plus sign.
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty string rather than the text null.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
