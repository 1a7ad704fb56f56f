package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer; no registry
 * serves it). Video playback is a device: this player plays nothing. It is a FrameLayout that
 * shows only the cover image given to GSYVideoOptionBuilder.setThumbImageView.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final View backButton;
    private final View fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not shown: there is no control bar.
        backButton = new View(context);
        fullscreenButton = new View(context);
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // no full-screen player
    }

    /** The player now showing: always this one, as there is no full-screen copy. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
    }

    public void onVideoResume(boolean seek) {
    }

    public void release() {
    }
}
