/*
 * Formats and parses in the device's default time zone. A new SimpleDateFormat is built on each
 * call, so no formatter is shared between threads.
 */
package com.quaviren.dldp.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间戳和日期字符串互转：showTime 为 true 时格式是 yyyy-MM-dd HH:mm，否则 yyyy-MM-dd。
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                .format(timestamp);
    }

    /** 解析失败返回 0 */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over; for
            // example, 2024-13-01 parses as 2025-01-01.
            return new SimpleDateFormat(showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                    .parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
