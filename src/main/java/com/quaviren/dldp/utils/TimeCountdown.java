package com.quaviren.dldp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 活动倒计时（砍价、预售）：每秒在主线程回调一次 "天,时,分,秒"，到点回调 "00,00,00,00" 后停止。
 */
public class TimeCountdown {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface ICountDown {
        void getCountDown(String str);
    }

    /**
     * @param endTime 结束时间，秒级时间戳
     */
    public static void getKanCountDown(long endTime, final ICountDown iCountDown) {
        // 以开机时钟计时，避免中途改系统时间影响
        final long endElapsed = SystemClock.elapsedRealtime() + (endTime * 1000 - System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long left = (endElapsed - SystemClock.elapsedRealtime()) / 1000;
                if (left < 0) {
                    left = 0;
                }
                iCountDown.getCountDown(format(left));
                if (left > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    private static String format(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return two(day) + "," + two(hour) + "," + two(minute) + "," + two(second);
    }

    private static String two(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
