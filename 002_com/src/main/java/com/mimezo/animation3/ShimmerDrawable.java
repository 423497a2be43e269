/*
 * Paints a rounded rectangle with a horizontal gradient that fades from transparent to color and
 * back, overflow pixels wide. The gradient slides across the bounds as time passes. Each draw
 * advances progress from the wall clock, moves the gradient with a translate matrix, then calls
 * invalidateSelf to request the next frame. Progress runs from 0 up to endProgress and wraps back
 * to 0. Nothing is painted, and no frames are requested, while
 * AndroidUtilities.systemAnimationsEnabled is false.
 */
package com.mimezo.animation3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.mimezo.support.DensityUtils;
import com.mimezo.tasks2.AndroidUtilities;

public final class ShimmerDrawable extends Drawable {
    public final float cornerRadius;
    public final float endProgress;
    public final LinearGradient gradient;
    public long lastFrameTime;
    public final Paint paint;
    public float progress;
    /**
     * overflow is both the band's width and the distance the band starts before, and travels past,
     * the visible width.
     */
    public int overflow = DensityUtils.dpToPxInt(160);
    public final Matrix shaderMatrix = new Matrix();
    public final float speed = 1.0f;

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public ShimmerDrawable(float cornerRadius, float endProgress, int color) {
        this.cornerRadius = cornerRadius;
        this.endProgress = endProgress;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        // The gradient is built once from overflow. Changing overflow afterwards shifts the travel
        // distance but not the band's width.
        this.gradient = new LinearGradient(0.0f, 0.0f, this.overflow, 0.0f, new int[]{0, color, 0}, (float[]) null, Shader.TileMode.CLAMP);
        paint.setShader(this.gradient);
        if (AndroidUtilities.systemAnimationsEnabled) {
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (!AndroidUtilities.systemAnimationsEnabled) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastFrameTime = this.lastFrameTime;
        // The first frame only records the time, so the sweep starts from the current progress
        // without a jump.
        if (lastFrameTime != 0) {
            long elapsed = currentTimeMillis - lastFrameTime;
            // Frames 10 ms or less apart do not advance progress and do not reset lastFrameTime,
            // so the time carries over to the next frame.
            if (elapsed > 10) {
                // A full 0 to 1 sweep takes 1200 ms at speed 1. For example, 120 ms elapsed adds
                // 0.1.
                float progress = elapsed / 1200.0f * this.speed + this.progress;
                this.progress = progress;
                // Crossing endProgress resets progress to exactly 0 and discards the overshoot.
                if (progress > this.endProgress) {
                    this.progress = 0.0f;
                }
                this.lastFrameTime = currentTimeMillis;
            }
        } else {
            this.lastFrameTime = currentTimeMillis;
        }
        float progress = this.progress;
        // With endProgress above 1, progress between 1 and endProgress is a pause with nothing
        // drawn. For example, endProgress 1.5 gives 600 ms of blank time before the next sweep.
        if (progress > 1.0f) {
            invalidateSelf();
            return;
        }
        int width = getBounds().width();
        int overflow = this.overflow;
        // The offset runs from -overflow to width + overflow. For width 300 and overflow 160,
        // progress 0 gives -160 and progress 1 gives 460.
        float offset = (overflow * 2 + width) * progress - overflow;
        this.shaderMatrix.setTranslate(offset, 0.0f);
        this.gradient.setLocalMatrix(this.shaderMatrix);
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, this.cornerRadius, this.cornerRadius, this.paint);
        // Invalidating on every drawn frame keeps the animation running while the drawable is
        // visible.
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -2 is PixelFormat.TRANSLUCENT.
        return -2;
    }
}
