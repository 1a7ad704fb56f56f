package com.quaviren.dldp.utils;

import android.content.Context;

/**
 * 读取应用偏好（与 SharedPreferenceUtil 同一个文件）
 */
public class SharedPreferencesUtils {

    /** 取 key 对应的字符串，没有时返回空字符串 */
    public static String getName(Context context, String key) {
        return SharedPreferenceUtil.getInfoFromShared(key, "");
    }
}
