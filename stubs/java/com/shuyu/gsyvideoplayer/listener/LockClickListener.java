package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer; no registry serves it).
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
