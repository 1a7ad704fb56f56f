package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Wechat platform (cn.sharesdk; no registry serves it). WeChat is not
 * installed here: see Platform.
 */
public class Wechat extends Platform {

    public Wechat(Context context) {
    }

    @Override
    public String getName() {
        return "Wechat";
    }
}
