package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV's TXLiveConstants (com.tencent.rtmp; no registry serves it): the
 * player events the app tells apart.
 */
public final class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private TXLiveConstants() {
    }
}
