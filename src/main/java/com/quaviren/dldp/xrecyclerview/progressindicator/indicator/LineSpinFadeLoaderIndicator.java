/*
 * Draws eight rounded bars spaced 45 degrees apart on a circle inside the bounds, each sized by
 * scaleFloats[i] and faded by alphas[i] from the parent class. For a width of 100, radius is 10
 * and circleAt is given 100 / 2.5 - 10 = 30 as its radius.
 */
package com.quaviren.dldp.xrecyclerview.progressindicator.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineSpinFadeLoaderIndicator extends BallSpinFadeLoaderIndicator {

    @Override
    public void draw(Canvas canvas, Paint paint) {

        float radius = getWidth() / 10;

        for (int i = 0; i < 8; i++) {
            // Saving here and restoring at the end of each pass keeps one bar's translate, scale
            // and rotate from piling onto the next bar.
            canvas.save();

            Point circlePoint = circleAt(getWidth(), getHeight(), getWidth() / 2.5f - radius, (Math.PI / 4) * i);
            canvas.translate(circlePoint.x, circlePoint.y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);

            canvas.rotate(i * 45);

            paint.setAlpha(alphas[i]);
            canvas.drawRoundRect(new RectF(-radius, -radius / 1.5f, radius * 1.5f, radius / 1.5f), 5, 5, paint);

            canvas.restore();
        }
    }
}
