/*
 * Callback a banner uses to report which page was tapped.
 */
package com.quaviren.dldp.binner;

/**
 * 轮播图点击回调，position 是图片下标。
 */
public interface OnBannerClickListener {
    void onItemClick(int position);
}
