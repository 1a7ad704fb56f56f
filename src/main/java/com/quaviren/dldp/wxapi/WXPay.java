/*
 * Builds a WeChat pay request and hands it to the installed WeChat app through the SDK. Each call
 * logs the order fields, creates and registers a fresh API object in Constant.msgApi, and stops
 * with a toast when WeChat is absent. Otherwise it fills the request with the app id, merchant id,
 * a fixed package value, a random nonce and the Unix time in seconds.
 */
package com.quaviren.dldp.wxapi;

import android.app.Activity;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信 App 支付：把支付请求交给微信客户端，结果由 le.gouyou.pin.wxapi.WXPayEntryActivity 接收。
 * prepayId 和请求签名来自微信支付的统一下单（微信服务器，用商户 API 密钥签名），这里不重建，
 * 所以不下单、不签名：订单字段只记日志，请求里 prepayId、sign 为空。
 */
public class WXPay {

    private static final String TAG = "WXPay";

    private final Activity activity;

    public WXPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param total_fee    金额，单位分
     * @param out_trade_no 商户订单号
     * @param body         商品描述
     * @param notify_url   服务端异步通知地址
     * @param attach       附加数据
     */
    public void weiXinPay(String total_fee, String out_trade_no, String body, String notify_url, String attach) {
        Logs.i(TAG, "weiXinPay: total_fee=" + total_fee + " out_trade_no=" + out_trade_no + " body=" + body
                + " notify_url=" + notify_url + " attach=" + attach);
        // A new API object replaces the shared one in Constant on every call.
        Constant.msgApi = WXAPIFactory.createWXAPI(activity, Constant.WxAppID);
        Constant.msgApi.registerApp(Constant.WxAppID);
        // Without the WeChat app, sendReq is never reached and only the toast is shown.
        if (!Constant.msgApi.isWXAppInstalled()) {
            ToastTools.showShort("您还没有安装微信，请先安装软件");
            return;
        }
        PayReq req = new PayReq();
        req.appId = Constant.WxAppID;
        req.partnerId = Constant.WxMchID;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its four hyphens removed gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Milliseconds divided down to whole seconds: 1,234,567 ms becomes "1234".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Constant.msgApi.sendReq(req);
    }
}
