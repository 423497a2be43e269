/*
 * Draws two layers over the owner's image once the owner marks the image as loaded: a flat dimming
 * rectangle, then a highlight band that sweeps from left to right. It reads its alpha and scale
 * inputs from public fields of the owning VideoPreviewLayout on every frame, so changes there show
 * up on the next draw. Each completed draw calls postInvalidateOnAnimation, so the sweep keeps
 * animating for as long as drawing continues.
 */
package com.mimezo.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.widget.ImageView;

import com.mimezo.support.DensityUtils;

public final class ShimmerImageView extends ImageView {
    public final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shaderMatrix = new Matrix();
    /**
     * Width in pixels of the highlight band, 220dp converted for the screen density.
     */
    public final float gradientWidth = DensityUtils.dpToPxInt(220);
    public final LinearGradient gradient;
    public float progress;
    public long lastFrameTime;
    public final VideoPreviewLayout owner;

    public ShimmerImageView(Context context, VideoPreviewLayout owner) {
        super(context);
        this.owner = owner;
        // The gradient is transparent at both ends with a brighter middle stop. With CLAMP the
        // transparent end colors extend past the band, so only the band itself is ever visible.
        gradient = new LinearGradient(
                0f,
                0f,
                gradientWidth,
                0f,
                new int[]{
                        0,
                        com.mimezo.b0.a.f(-1, 120),
                        0
                },
                null,
                Shader.TileMode.CLAMP
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        VideoPreviewLayout state = owner;

        Paint overlayPaint = state.overlayPaint;

        // Returning here also skips postInvalidateOnAnimation, so no frames are scheduled until
        // something else invalidates the view.
        if (!state.imageLoaded) {
            return;
        }

        // The overlay strength follows imageScale; for example, overlayAlpha 56 at scale 1 keeps
        // 56. When the result is not positive, the overlay rectangle is skipped.
        int overlayAlpha = com.mimezo.i2.d0.b(
                com.mimezo.x6.wf.a(state.overlayAlpha * state.imageScale),
                255
        );

        if (overlayAlpha > 0) {
            overlayPaint.setColor(
                    com.mimezo.b0.a.f(state.overlayColor, overlayAlpha)
            );
            canvas.drawRect(
                    0f,
                    0f,
                    getWidth(),
                    getHeight(),
                    overlayPaint
            );
        }

        long now = SystemClock.elapsedRealtime();

        // The first frame after lastFrameTime is zero only records the time. After that, progress
        // grows by elapsed ms / 1200, so a 16 ms frame adds about 0.013. Past 1.35 it wraps to 0,
        // so one full cycle takes about 1620 ms.
        if (lastFrameTime != 0L) {
            float dt = (float) (now - lastFrameTime) / 1200f;
            progress += dt;
            if (progress > 1.1f + 0.25f) {
                progress = 0f;
            }
        }

        lastFrameTime = now;

        // Progress 0 puts the band's left edge at -gradientWidth, fully off the left side.
        // Progress 1 puts it at width + gradientWidth, fully off the right side. Values from 1 up
        // to 1.35 act as a pause off screen.
        float shift = (getWidth() + gradientWidth * 2f) * progress - gradientWidth;

        shaderMatrix.reset();
        shaderMatrix.setTranslate(shift, 0f);

        gradient.setLocalMatrix(shaderMatrix);
        shimmerPaint.setShader(gradient);
        // The band fades together with the owner's imageAlpha; at 1 it gets 255.
        shimmerPaint.setAlpha(
                com.mimezo.i2.d0.b(
                        (int) (state.imageAlpha * 255f),
                        255
                )
        );

        canvas.drawRect(
                0f,
                0f,
                getWidth(),
                getHeight(),
                shimmerPaint
        );

        postInvalidateOnAnimation();
    }
}
