package com.mimezo.ui.Components.voip;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

/**
 * A light band that sweeps across a rounded rect (a button asking to be tapped), drawn into the
 * rect its owner gives: it crosses the parent's width once a second (times animationSpeedScale),
 * and over repeatProgress widths before it starts again. drawFrame also strokes the rect's edge.
 */
public class CellFlickerDrawable {
    public float animationSpeedScale = 1f;
    public boolean drawFrame = true;
    public float repeatProgress = 1.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final LinearGradient gradient;
    private int parentWidth;
    private float progress;
    private long lastUpdateTime;

    public CellFlickerDrawable() {
        int size = 160;
        gradient = new LinearGradient(0, 0, size, 0, new int[]{0x00ffffff, 0x64ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setShader(gradient);
    }

    public void setParentWidth(int width) {
        parentWidth = width;
    }

    public void draw(Canvas canvas, RectF rect, float radius) {
        long now = SystemClock.elapsedRealtime();
        if (lastUpdateTime != 0) {
            progress += (now - lastUpdateTime) / 1000f * animationSpeedScale;
        }
        lastUpdateTime = now;
        if (progress > repeatProgress) {
            progress = 0;
        }
        float x = (parentWidth + 320) * progress - 160;
        matrix.setTranslate(x, 0);
        gradient.setLocalMatrix(matrix);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (drawFrame) {
            canvas.drawRoundRect(rect, radius, radius, framePaint);
        }
    }
}
