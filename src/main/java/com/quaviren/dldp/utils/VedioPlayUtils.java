/*
 * Sets up a GSYVideoPlayer view for inline playback. It hides the back button, loads a cover image
 * into a thumbnail view with Glide, and builds the player options. One OrientationUtils per call,
 * disabled at first, is captured by two handlers. The full-screen click asks it to rotate before
 * opening window full screen, and the quit-full-screen callback uses it to return to portrait.
 */
package com.quaviren.dldp.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表里的视频播放器初始化（社区动态、录播）。
 */
public class VedioPlayUtils {

    /**
     * 没有单独封面时，用视频本身的首帧做封面。
     */
    public static void initVedio(String url, StandardGSYVideoPlayer videoView, Activity activity, boolean fullScreenEnable) {
        // Calls the main overload with url in both the cover and the video position.
        initVedio(url, url, videoView, activity, fullScreenEnable);
    }

    /**
     * @param coverUrl         封面图
     * @param url              视频地址
     * @param fullScreenEnable true 时全屏键打开全屏播放，false 时隐藏全屏键
     */
    public static void initVedio(String coverUrl, String url, final StandardGSYVideoPlayer videoView,
                                 final Activity activity, boolean fullScreenEnable) {
        //外部辅助的旋转，帮助全屏；初始不打开
        final OrientationUtils orientationUtils = new OrientationUtils(activity, videoView);
        // Keeps sensor-driven rotation off, so rotation only follows resolveByClick and
        // backToProtVideo below.
        orientationUtils.setEnable(false);
        videoView.getBackButton().setVisibility(View.GONE);

        ImageView thumbImageView = new ImageView(activity);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // dontAnimate shows the loaded cover without a transition.
        Glide.with(activity).load(coverUrl).dontAnimate().into(thumbImageView);

        new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns to portrait after full screen closes, undoing the rotation
                        // requested on click.
                        orientationUtils.backToProtVideo();
                    }
                })
                .build(videoView);

        if (fullScreenEnable) {
            videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();
                    // Rotation is requested first, then the full-screen window opens on the
                    // captured activity.
                    videoView.startWindowFullscreen(activity, true, true);
                }
            });
        } else {
            // When full screen is not allowed, the button is hidden rather than left without an
            // action.
            videoView.getFullscreenButton().setVisibility(View.GONE);
        }
    }
}
