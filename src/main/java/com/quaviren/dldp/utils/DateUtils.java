/*
 * Two formatters for date-time strings; each builds its own SimpleDateFormat per call, because
 * that class is not thread-safe.
 */
package com.quaviren.dldp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 毫秒时间戳字符串转 "yyyy-MM-dd HH:mm:ss"。调用方把秒加 "000" 传入，
     * 如 "1600000000000"；非数字时返回空字符串。
     */
    public static String formatDate(String millis) {
        try {
            // A null argument throws NullPointerException here and, like a non-numeric one, ends
            // in the empty string.
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    /** 按给定格式返回当前时间，如 getNowDateFormat("yyyy-MM-dd") */
    public static String getNowDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
