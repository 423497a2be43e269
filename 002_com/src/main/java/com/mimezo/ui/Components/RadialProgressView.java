/*
 * Draws a spinning arc centred in the view. Each draw advances the arc's angle by the elapsed time
 * and, while the view is visible, requests the next draw.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;

/**
 * An indeterminate progress: an arc of a set length that turns round the view's centre while the
 * view is shown.
 */
public class RadialProgressView extends View {

    /** Degrees the arc turns per second. */
    private static final float ROTATION_SPEED = 360f;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cicleRect = new RectF();
    private int size;
    private float currentCircleLength = 270f;
    /**
     * Start angle of the arc in degrees, kept between 0 and 360 by the modulo in onDraw.
     */
    private float radOffset;
    /**
     * Time of the previous draw; 0 means none, so the next draw doesn't turn the arc.
     */
    private long lastUpdateTime;

    public RadialProgressView(Context context) {
        super(context);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(AndroidUtilities.dp(3));
        size = AndroidUtilities.dp(40);
    }

    /** The circle's diameter in pixels. */
    public void setSize(int value) {
        size = value;
        invalidate();
    }

    /** The stroke's width in dp. */
    public void setStrokeWidth(float value) {
        progressPaint.setStrokeWidth(AndroidUtilities.dp(value));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** The arc's length in degrees. */
    public void setCurrentCircleLength(float value) {
        currentCircleLength = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.elapsedRealtime();
        if (lastUpdateTime != 0) {
            // At 360 degrees a second, 16 ms between draws turns the arc by 5.76 degrees.
            radOffset = (radOffset + ROTATION_SPEED * (now - lastUpdateTime) / 1000f) % 360f;
        }
        lastUpdateTime = now;
        int x = (getMeasuredWidth() - size) / 2;
        int y = (getMeasuredHeight() - size) / 2;
        cicleRect.set(x, y, x + size, y + size);
        canvas.drawArc(cicleRect, radOffset, currentCircleLength, false, progressPaint);
        if (getVisibility() == VISIBLE) {
            invalidate();
        } else {
            // A draw while not visible ends the redraw loop and clears the clock, so the first
            // draw after showing doesn't jump by the hidden period.
            lastUpdateTime = 0;
        }
    }
}
