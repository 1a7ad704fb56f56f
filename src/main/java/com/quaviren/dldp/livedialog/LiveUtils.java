/*
 * Writes the handed-over live id, stream address and cover image to the log at info level, and
 * does nothing more.
 */
package com.quaviren.dldp.livedialog;

import android.content.Context;

import com.quaviren.dldp.utils.Logs;

/**
 * 离开直播间去看商品时调用，交出正在看的直播（拉流地址、直播间 id、封面）。
 * 原应用在这里开小窗继续播放；直播视频属于宿主服务（腾讯云播放器），这里不重建小窗，只打日志。
 */
public class LiveUtils {

    private static final String TAG = "LiveUtils";

    public static void initLive(Context context, String pull_url, String live_id, String cover_img) {
        Logs.i(TAG, "initLive: live_id=" + live_id + " pull_url=" + pull_url + " cover_img=" + cover_img);
    }
}
