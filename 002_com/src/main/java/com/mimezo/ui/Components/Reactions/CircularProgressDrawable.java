/*
 * Draws a white 270-degree arc at the centre of its bounds, takes its angle straight from the
 * uptime clock and requests a new draw after each one.
 */
package com.mimezo.ui.Components.Reactions;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.mimezo.tasks2.AndroidUtilities;

/** A spinning arc in the middle of its bounds (something loads). */
public class CircularProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircularProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(3));
        paint.setColor(0xffffffff);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is a fixed 16 dp, so the arc doesn't scale with the bounds.
        float radius = AndroidUtilities.dp(16);
        rect.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // One turn a second.
        float angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        // The angle comes from the clock alone, so no state is kept: 250 ms into the second gives
        // 90 degrees.
        canvas.drawArc(rect, angle, 270, false, paint);
        // Requesting a redraw after every draw keeps the arc spinning for as long as the drawable
        // is drawn.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
