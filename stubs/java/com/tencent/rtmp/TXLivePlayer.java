package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp; no registry serves it). Live video
 * is a service this stand-in cannot reach: it plays nothing and is never playing. startPlay
 * reports PLAY_ERR_NET_DISCONNECT to the listener, on the main thread, unless the play is stopped
 * first.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0: the play is accepted, and its failure comes through the listener. */
    public int startPlay(String url, int playType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                }
            }
        });
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
    }

    public void seek(int seconds) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
