/*
 * Draws a moving highlight band across a rounded rectangle, optionally outlined with a second
 * gradient. Each draw call advances progress from wall-clock time, then slides both gradients with
 * one shared matrix and paints. totalWidth is never set here and starts at 0, so callers set it
 * and call draw every frame for the band to move.
 */
package com.mimezo.shimmer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.mimezo.graphics.ColorBlend;
import com.mimezo.tasks2.AndroidUtilities;

public final class Shimmer {
    public long lastFrameTime;
    public float maxProgress;
    public boolean drawStroke;
    public boolean repeat;
    public float progress; // 0..maxProgress, nothing is drawn above 1
    public float speed;
    public final Paint fillPaint;
    public final Matrix gradientMatrix;
    public final Paint strokePaint;
    public final LinearGradient fillGradient;
    public final int gradientWidth;
    public final LinearGradient strokeGradient;
    public int totalWidth;

    public Shimmer() {
        this(64, 204);
    }

    public Shimmer(int fill, int stroke) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientMatrix = new Matrix();
        repeat = true;
        drawStroke = true;
        maxProgress = 1.2f;
        speed = 1f;
        gradientWidth = AndroidUtilities.dp(160);
        fillGradient = new LinearGradient(
                0,
                0,
                gradientWidth,
                0,
                new int[]{0x00000000, ColorBlend.withAlpha(0xffffffff, fill), 0x00000000},
                null,
                Shader.TileMode.CLAMP);
        strokeGradient = new LinearGradient(
                0,
                0,
                gradientWidth,
                0,
                new int[]{0x00000000, ColorBlend.withAlpha(0xffffffff, stroke), 0x00000000},
                null,
                Shader.TileMode.CLAMP);
        fillPaint.setShader(fillGradient);
        strokePaint.setShader(strokeGradient);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    public final void draw(Canvas canvas, RectF rect, float radius) {
        // With repeat off, once progress passes 1 this returns before touching the clock, so the
        // animation ends after one sweep.
        if (progress > 1 && !repeat) {
            return;
        }
        long now = System.currentTimeMillis();
        if (lastFrameTime != 0) {
            long dt = now - lastFrameTime;
            // The first call only records the time. Gaps of 10 ms or less leave lastFrameTime
            // unchanged, so elapsed time keeps adding up until the next advance.
            if (dt > 10) {
                // At speed 1 progress grows by 1 per 1200 ms, passes maxProgress 1.2 after about
                // 1440 ms and resets to 0. The 1 to 1.2 stretch draws nothing, which gives a pause
                // of about 240 ms.
                progress += dt / 1200f * speed;
                if (progress > maxProgress) {
                    progress = 0;
                }
                lastFrameTime = now;
            }
        } else {
            lastFrameTime = now;
        }
        if (progress > 1) {
            return;
        }
        // Progress 0 puts the gradient start at -gradientWidth, fully left of the rect, and
        // progress 1 puts it past the right edge. With totalWidth 300, gradientWidth 160 and
        // progress 0.5, x is 620 * 0.5 - 160 = 150.
        float x = (totalWidth + gradientWidth * 2) * progress - gradientWidth;
        gradientMatrix.setTranslate(x, 0);
        fillGradient.setLocalMatrix(gradientMatrix);
        strokeGradient.setLocalMatrix(gradientMatrix);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (drawStroke) {
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
    }
}
