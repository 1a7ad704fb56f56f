/*
 * Keeps the view an indicator is drawn for and reports that view's size, so subclasses can size
 * their drawing from getWidth and getHeight and supply the animators that drive it.
 */
package com.quaviren.dldp.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载指示器的画法：宿主 View 在 onDraw 里调用 draw，尺寸取宿主的宽高，createAnimation 建好并启动动画。
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    /**
     * Reads the target on every call, so setTarget must come first; with no target set, both size
     * getters throw a NullPointerException.
     */
    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
