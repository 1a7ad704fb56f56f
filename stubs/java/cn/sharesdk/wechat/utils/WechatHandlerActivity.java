package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk; no registry serves it): the activity
 * WeChat opens with its messages. WeChat is not installed here, so no message arrives; the
 * handlers are for subclasses to override.
 */
public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
