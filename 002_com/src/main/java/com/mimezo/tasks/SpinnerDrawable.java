/*
 * Draws a small spinner: a stroked circle with two short hands rotating about its center, one
 * turning every 1.5 s and the other every 4.5 s. The angles are derived at each draw from
 * wall-clock time since construction, so the drawable keeps no animation state and only moves when
 * something redraws it. The alpha of the set color and the drawable alpha are multiplied into the
 * one shared paint.
 */
package com.mimezo.tasks;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mimezo.colors.ColorHelper;
import com.mimezo.tasks2.AndroidUtilities;

public final class SpinnerDrawable extends Drawable {
    public final Paint paint;
    public final long startTime;
    public SpinnerConstantState constantState;
    public int color;
    /**
     * colorAlpha is the alpha taken from the last color set; alpha is the drawable alpha. The
     * paint alpha is their product scaled to 0–255.
     */
    public int colorAlpha;
    public int alpha;

    public SpinnerDrawable() {
        paint = new Paint(1);
        alpha = 255;
        colorAlpha = 255;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(1f));
        startTime = System.currentTimeMillis();
    }

    public final void setColor(int color) {
        // For example, a color with alpha 128 under drawable alpha 255 paints at 128, and under
        // drawable alpha 127 it paints at 63.
        if (color != this.color) {
            colorAlpha = Color.alpha(color);
            int newColor = ColorHelper.withAlpha(color, (int) (colorAlpha / 255f * alpha));
            paint.setColor(newColor);
        }
        this.color = color;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        // Half the shorter side minus half a dp, so the 1 dp stroke, centered on the circle, stays
        // inside the bounds.
        float radius = (size >> 1) - AndroidUtilities.dp(0.5f);

        canvas.drawCircle(cx, cy, radius, paint);
        long now = System.currentTimeMillis();
        // Milliseconds into the current 1.5 s turn. 750 ms gives a rotation of 180 degrees.
        float progress = (now - startTime) % 1500f;
        canvas.save();
        canvas.rotate(360f * progress / 1500f, bounds.centerX(), bounds.centerY());
        // Before rotation this hand points straight up for 3 dp. The slower hand below points
        // right for 2.3 dp.
        canvas.drawLine(bounds.centerX(), bounds.centerY(), bounds.centerX(), bounds.centerY() - AndroidUtilities.dp(3f), paint);
        canvas.restore();
        progress = (now - startTime) % 4500f;
        canvas.save();
        canvas.rotate(360f * progress / 4500f, bounds.centerX(), bounds.centerY());
        canvas.drawLine(bounds.centerX(), bounds.centerY(), bounds.centerX() + AndroidUtilities.dp(2.3f), bounds.centerY(), paint);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int newAlpha) {
        if (alpha != newAlpha) {
            alpha = newAlpha;
            // The same product as in setColor: colorAlpha 200 at drawable alpha 128 gives 100.
            int paintAlpha = (int) (colorAlpha / 255f * newAlpha);
            paint.setAlpha(paintAlpha);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        // 12 dp square when no bounds are imposed.
        return AndroidUtilities.dp(12f);
    }

    @Override
    public final int getIntrinsicHeight() {
        return AndroidUtilities.dp(12f);
    }

    @Override
    public final ConstantState getConstantState() {
        // Created once on first request and then reused.
        if (constantState == null) {
            constantState = new SpinnerConstantState();
        }
        return constantState;
    }
}
