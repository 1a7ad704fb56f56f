/*
 * Stateless static helpers for chunked error logging, timestamp formatting, money rounding,
 * ID-card and mobile-number checks, prefix stripping and an installed-package lookup. Each method
 * stands alone, and date formatters are created per call.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具：日志、时间、金额、校验等
 */
public class Util {

    /** 打印长日志，按 3000 字分段，避免 Logcat 截断 */
    public static void LogShitou(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        int step = 3000;
        // Example: a 7000-character message logs chunks 0 to 2999, 3000 to 5999 and 6000 to 6999;
        // an empty message logs nothing.
        for (int i = 0; i < msg.length(); i += step) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** 秒级时间戳转 "yyyy-MM-dd HH:mm:ss" */
    public static String convert(long seconds) {
        // Seconds become milliseconds, and the date is formatted in the device's default time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** 秒级时间戳转 "yyyy-MM-dd" */
    public static String convert2(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 金额保留两位小数（四舍五入），如 "12.345" 得 "12.35"，"3" 得 "3.00"。
     * 结果不带千分位，可再用 Float.parseFloat 解析；无法解析时返回 "0.00"。
     */
    public static String formatMoney(String money) {
        try {
            // Parsing the decimal text avoids binary rounding, so 2.675 gives 2.68. Null input
            // fails at trim and lands in the catch, like any unparsable text.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /** 当前时间，24 小时制 "yyyy-MM-dd HH:mm:ss" */
    public static String getCurrentTime24() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 身份证号：15 位数字，或 17 位数字加一位数字/X，且 18 位时校验码正确 */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        // The 15-digit form only needs a non-zero first digit; no check character applies to it.
        if (Pattern.matches("^[1-9]\\d{14}$", id)) {
            return true;
        }
        if (!Pattern.matches("^[1-9]\\d{16}[0-9Xx]$", id)) {
            return false;
        }
        // The weighted sum of the first 17 digits modulo 11 indexes codes to get the expected last
        // character; for example, remainder 2 requires X, and toUpperCase accepts it in either
        // case.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] codes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == codes[sum % 11];
    }

    /** 大陆手机号：1 开头 11 位 */
    public static boolean isMobileNumber(String mobile) {
        // The second digit must be 3 to 9, so a number starting 12 is rejected.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 去掉开头的 n 个分隔符，如 remove("|a|b", "|", 1) 得 "a|b"。
     * 开头不是分隔符时原样返回。
     */
    public static String remove(String str, String separator, int n) {
        if (str == null || separator == null || separator.isEmpty()) {
            return str;
        }
        // Strips at most n copies and stops at the first non-separator; for example remove("||a",
        // "|", 5) gives "a", and n of zero or less returns str unchanged.
        for (int i = 0; i < n && str.startsWith(separator); i++) {
            str = str.substring(separator.length());
        }
        return str;
    }

    /** 是否已安装该包名的应用（分享前检查微博、QQ 空间、微信） */
    public static boolean uninstallSoftware(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
