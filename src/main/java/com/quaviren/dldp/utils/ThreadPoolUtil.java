/*
 * Runs runnables on one shared cached thread pool, which reuses idle threads and starts new ones
 * when none are free.
 */
package com.quaviren.dldp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池，用于图片压缩、上传等后台任务
 */
public class ThreadPoolUtil {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
