/*
 * Eight dots on a ring each shrink and fade and then recover, staggered so the dip travels round
 * the ring. createAnimation starts two endless animators per dot, which write into shared per-dot
 * arrays and request redraws; draw reads those arrays every frame. Dot i sits at i × 45° from the
 * right-hand side, going clockwise because y grows downward.
 */
package com.quaviren.dldp.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * 8 个圆点排成一圈，依次缩小变淡再复原。
 */
public class BallSpinFadeLoaderIndicator extends BaseIndicatorController {

    private static final int COUNT = 8;

    protected float[] scaleFloats = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    protected int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Integer division on the width: 100 gives 10, and 95 gives 9.
        float radius = getWidth() / 10;
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            // The ring radius keeps dots inside the view: for width 100 the centre is at 50, the
            // ring at 40, and a dot of radius 10 reaches the edge at 100.
            Point point = circleAt(getWidth(), getHeight(), getWidth() / 2 - radius, (Math.PI / 4) * i);
            canvas.translate(point.x, point.y);
            // Scaling after the translate shrinks each dot about its own centre; save and restore
            // undo both transforms per dot.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    /**
     * 以 (width/2, height/2) 为圆心、radius 为半径的圆上，角度 angle 处的点。
     */
    Point circleAt(int width, int height, float radius, double angle) {
        float x = (float) (width / 2 + radius * Math.cos(angle));
        float y = (float) (height / 2 + radius * Math.sin(angle));
        return new Point(x, y);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            // Scale goes 1 → 0.4 → 1 over 1000 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            // Each dot starts 120 ms after the previous one, so dot 7 starts 840 ms after dot 0.
            scaleAnim.setStartDelay(i * 120);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    getTarget().postInvalidate();
                }
            });
            // Started here and also returned in the list.
            scaleAnim.start();

            // Opacity goes from 255 down to 77, about 30 %, and back.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(i * 120);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    getTarget().postInvalidate();
                }
            });
            alphaAnim.start();

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

    static final class Point {
        public float x;
        public float y;

        Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
