/*
 * Runs one countdown per listener on the main thread, keyed by the listener object in running.
 * getKanCountDown turns the wall-clock end time into an elapsed-realtime deadline. It then posts a
 * task that reports the formatted remaining time and reposts itself every second. Starting again
 * for the same listener cancels its earlier task first, and cancel removes and unposts a
 * listener's task.
 */
package com.quaviren.dldp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动倒计时（砍价、预售）：每秒在主线程回调一次 "天,时,分,秒"，到点回调 "00,00,00,00" 后停止。
 */
public class TimeCountdown {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Maps each listener to its live task; a task whose entry was replaced or removed stops
     * rescheduling itself.
     */
    private static final Map<ICountDown, Runnable> running = new HashMap<>();

    public interface ICountDown {
        void getCountDown(String str);
    }

    /**
     * @param endTime 结束时间，秒级时间戳
     */
    public static void getKanCountDown(long endTime, final ICountDown iCountDown) {
        cancel(iCountDown);
        // 以开机时钟计时，避免中途改系统时间影响
        final long endElapsed = SystemClock.elapsedRealtime() + (endTime * 1000 - System.currentTimeMillis());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                long left = (endElapsed - SystemClock.elapsedRealtime()) / 1000;
                if (left < 0) {
                    left = 0;
                }
                iCountDown.getCountDown(format(left));
                // A task that was superseded or cancelled while running still delivers this one
                // tick but never reposts.
                if (running.get(iCountDown) != this) {
                    return;
                }
                if (left > 0) {
                    // Each repost waits 1000 ms after the tick, but the remaining time is always
                    // recomputed from the fixed deadline, so late ticks do not add up to error.
                    handler.postDelayed(this, 1000);
                } else {
                    running.remove(iCountDown);
                }
            }
        };
        running.put(iCountDown, task);
        handler.post(task);
    }

    /**
     * 停止该回调对应的倒计时，页面关闭时调用
     */
    public static void cancel(ICountDown iCountDown) {
        Runnable task = running.remove(iCountDown);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    private static String format(long seconds) {
        // Example: 90061 s gives 1 day, 1 hour, 1 minute and 1 second, formatted as 01,01,01,01.
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return two(day) + "," + two(hour) + "," + two(minute) + "," + two(second);
    }

    private static String two(long n) {
        // Pads 0 to 9 to two digits; a day count of 100 or more stays three digits or longer.
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
