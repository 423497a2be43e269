/*
 * Draws a slowly rotating wavy circle behind its children and clips the children to that same
 * outline. onSizeChanged builds the unrotated outline once per size. Each dispatchDraw advances
 * the rotation from elapsed nanoseconds, eases currentProgress toward the target set by
 * setProgress, rotates the outline about the center, paints two translucent scaled copies, then
 * draws the children inside it. Progress enlarges both copies and falls back to zero two seconds
 * after the last setProgress call.
 */
package com.mimezo.call2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.mimezo.animation2.CubicBezierInterpolator;

public final class WaveView extends FrameLayout {
    public final boolean visible;
    public float targetProgress;
    public float currentProgress;
    public float appearProgress;
    /**
     * Progress units per millisecond, signed by direction; recomputed on every setProgress.
     */
    public float progressVelocity;
    public float rotation;
    /**
     * Zero means no frame has been timed yet, so the next draw only records the clock.
     */
    public long lastFrameNanos;
    public long lastTargetTimeMillis;
    public long lastUptimeMillis;
    public Path wavePath;
    public final Path rotatedPath;
    public final Path clipPath;
    public final RectF bounds;
    public final Matrix matrix;
    public final Paint fillPaint;
    public final Paint secondFillPaint;
    public final int pointCount;
    public final float waveAmplitude;
    /**
     * Degrees per second: 360 / 10 = 36, one full turn every 10 seconds.
     */
    public final float rotationSpeed;

    public WaveView(Context context) {
        super(context);

        rotationSpeed = 360.0F / 10;
        waveAmplitude = 0.03f;
        pointCount = 10;
        wavePath = new Path();
        rotatedPath = new Path();
        clipPath = new Path();
        bounds = new RectF();
        matrix = new Matrix();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // -1 is opaque white; the alpha then makes it a faint 32/255 overlay, and the second paint
        // 24/255.
        fillPaint.setColor(-1);
        fillPaint.setAlpha(32);
        secondFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondFillPaint.setColor(-1);
        secondFillPaint.setAlpha(24);
        appearProgress = 1.0f;
        visible = true;
        setClipChildren(false);
        setWillNotDraw(false);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int save;

        long nowNanos = System.nanoTime();
        if (lastFrameNanos == 0L) {
            lastFrameNanos = nowNanos;
        } else {
            float deltaSeconds = (nowNanos - lastFrameNanos) / 1_000_000_000.0F;
            lastFrameNanos = nowNanos;
            float rotationDelta = deltaSeconds * rotationSpeed;
            // Example: a 16 ms frame adds 0.016 * 36 = 0.576 degrees; the modulo keeps rotation
            // below 360.
            rotation = (rotation + rotationDelta) % 360.0F;
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        // On the first draw deltaMillis becomes 0, so no progress or appear step is taken.
        if (lastUptimeMillis == 0L) {
            lastUptimeMillis = uptimeMillis;
        }
        long deltaMillis = uptimeMillis - lastUptimeMillis;
        lastUptimeMillis = uptimeMillis;

        // If no setProgress call has come for over 2000 ms, the target is reset to 0, which also
        // points the velocity back toward 0.
        if (targetProgress > 0.0f && uptimeMillis - lastTargetTimeMillis > 2L * 1_000L) {
            setProgress(0.0f);
        }

        if (targetProgress != currentProgress) {
            currentProgress += deltaMillis * progressVelocity;
            // The clamp follows the velocity's sign, so currentProgress never overshoots the
            // target in either direction.
            if (progressVelocity > 0.0f) {
                if (currentProgress > targetProgress) {
                    currentProgress = targetProgress;
                }
            } else if (currentProgress < targetProgress) {
                currentProgress = targetProgress;
            }
        }

        if (visible && appearProgress < 1.0f) {
            // A full fade in or out takes 150 ms.
            appearProgress = Math.min(1.0f, appearProgress + deltaMillis / 150.0F);
        } else if (!visible && appearProgress > 0.0f) {
            appearProgress = Math.max(0.0f, appearProgress - deltaMillis / 150.0F);
            if (appearProgress == 0.0f) {
                currentProgress = 0.0f;
                targetProgress = 0.0f;
                progressVelocity = 0.0f;
            }
        }

        // wavePath itself is never rotated; each frame rotates a fresh copy.
        rotatedPath.set(wavePath);
        matrix.reset();
        matrix.setRotate(rotation, getWidth() / 2.0f, getHeight() / 2.0f);
        rotatedPath.transform(matrix);

        if (appearProgress > 0.0f && (fillPaint.getAlpha() > 0 || secondFillPaint.getAlpha() > 0)) {
            float centerX = getWidth() / 2.0f;
            float centerY = getHeight() / 2.0f;
            // At full appear the first copy scales from 0.88 * 1.13 ≈ 0.99 at progress 0 to 1.08 *
            // 1.13 ≈ 1.22 at progress 1, the second from about 0.93 to 1.10.
            float appearAnimationValue = 1.13f * CubicBezierInterpolator.EASE_IN.getInterpolation(appearProgress);

            save = canvas.save();
            try {
                float scale1 = (0.88f + currentProgress * 0.2f) * appearAnimationValue;
                canvas.scale(scale1, scale1, centerX, centerY);
                canvas.drawPath(rotatedPath, fillPaint);
            } finally {
                canvas.restoreToCount(save);
            }

            save = canvas.save();
            try {
                float scale2 = (0.82f + currentProgress * 0.15f) * appearAnimationValue;
                canvas.scale(scale2, scale2, centerX, centerY);
                canvas.drawPath(rotatedPath, secondFillPaint);
            } finally {
                canvas.restoreToCount(save);
            }
        }

        // Children are clipped to the unscaled rotated outline; while the view has no positive
        // size, wavePath stays empty and the clip hides every child.
        clipPath.set(rotatedPath);
        save = canvas.save();
        canvas.clipPath(clipPath);
        try {
            super.dispatchDraw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }

        // rotationSpeed is a nonzero constant, so this always re-posts and the view redraws on
        // every animation frame.
        if (rotationSpeed != 0.0f ||
                currentProgress != targetProgress ||
                visible && appearProgress < 1.0f ||
                !visible && appearProgress > 0.0f ||
                targetProgress > 0.0f) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the frame clock stops a reattach from adding the whole detached time as one
        // rotation step.
        lastFrameNanos = 0L;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0.0F, 0.0F, w, h);
        float width = getWidth();
        float height = getHeight();
        if (width > 0.0F && height > 0.0F) {
            float centerX = width / 2.0F;
            float centerY = height / 2.0F;
            float radius = Math.min(width, height) / 2.0F;
            // Shrinking the base by the amplitude keeps the peaks inside the view: a 200x100 view
            // gives radius 50, base 48.5 and peak 48.5 * 1.03 ≈ 49.96.
            float baseRadius = radius * (1.0F - waveAmplitude);
            int points = 256;
            // Closed outline of a circle whose radius oscillates pointCount times around the center
            Path path = new Path();
            // i runs to points inclusive, giving 257 vertices, and the last one lands back on the
            // first.
            for (int i = 0; i <= points; i++) {
                double angle = (double) i / points * (Math.PI * 2);
                double waveRadius = baseRadius * (1.0 + waveAmplitude * Math.cos(angle * pointCount));
                float x = centerX + (float) (waveRadius * Math.cos(angle));
                float y = centerY + (float) (waveRadius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            wavePath = path;
        }
    }

    public final void setProgress(float progress) {
        float newTargetProgress = Math.min(1.0F, Math.max(0.0F, progress));
        lastTargetTimeMillis = SystemClock.uptimeMillis();
        targetProgress = newTargetProgress;
        // The velocity closes the whole gap in 1 / 0.006557377 ≈ 152.5 ms; going from 0 to 1 moves
        // about 0.1 per 16 ms frame.
        progressVelocity = (newTargetProgress - currentProgress) * 0.006557377F;
        postInvalidateOnAnimation();
    }
}
