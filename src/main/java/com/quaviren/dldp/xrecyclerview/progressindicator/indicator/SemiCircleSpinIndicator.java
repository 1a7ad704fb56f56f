/*
 * Draws a 120-degree arc and spins the target view without end, giving a rotating arc spinner:
 * draw supplies the shape and createAnimation the motion.
 */
package com.quaviren.dldp.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF drawBounds = new RectF(0, 0, getWidth(), getHeight());
        // The arc runs from -60 to +60 degrees, centred on the 3 o'clock direction, and useCenter
        // false leaves it an open curve.
        canvas.drawArc(drawBounds, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {

        List<Animator> animators = new ArrayList<>();

        // Turns the view's rotation property 0→180→360 every 600 ms. With INFINITE repeats, each
        // turn restarts at 0, which looks the same as 360, so the spin shows no jump.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", 0f, 180f, 360f);
        rotationAnim.setDuration(600);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);

        // The animator is started before the list is returned, so the caller receives one that is
        // already running.
        rotationAnim.start();
        animators.add(rotationAnim);

        return animators;
    }
}
