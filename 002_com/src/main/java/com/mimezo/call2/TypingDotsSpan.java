/*
 * Text span that draws three animated dots in a fixed 20 dp slot and keeps them moving by
 * invalidating the view it was given. The view is held weakly, and nothing is drawn once it is
 * gone, is not visible or is almost fully transparent. Each draw reads the uptime clock, so the
 * animation keeps no state of its own: a 1.2 s cycle of four 300 ms steps fades the dots out in a
 * staggered way, then brings them back one at a time.
 */
package com.mimezo.call2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.style.ReplacementSpan;
import android.view.View;

import kotlin.ranges.RangesKt;
import com.mimezo.support.DensityUtils;

import java.lang.ref.WeakReference;

public final class TypingDotsSpan extends ReplacementSpan {

    public final WeakReference<View> viewRef;
    public final long periodMillis = 300L;
    public final int dotStartX = DensityUtils.dpToPxInt (4);
    public final float dotRadius = DensityUtils.dpToPxInt (1);
    public final float dotSpacing = DensityUtils.dpToPxInt (4);
    /**
     * Delay between the dots' fade-outs in step 0, as a fraction of the step.
     */
    public final float dotFade = 0.2f;

    public TypingDotsSpan(final View typingView) {
        this.viewRef = new WeakReference<> (typingView);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        return DensityUtils.dpToPxInt (20);
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        final View optionsPanel = viewRef.get ();
        if (optionsPanel != null) {
            if (optionsPanel.getVisibility () == View.VISIBLE) {
                final float alpha = optionsPanel.getAlpha ();
                if (alpha <= 0.01f) return;

                final long uptimeMillis = SystemClock.uptimeMillis ();
                // For example, uptime 1750 ms gives phase 550, step 1 and progress 250/300 ≈ 0.83,
                // so the first dot is at 0.83 and the other two are hidden.
                final long phase = uptimeMillis % (4 * periodMillis);
                final int step = (int) (phase / periodMillis);
                final float progress = (float) (phase % periodMillis) / periodMillis;

                // Step 0 fades all dots out, the following steps bring them back one by one.
                float firstDotFactor;
                float middleDotFactor;
                float lastDotFactor;
                switch (step) {
                    case 0: {
                        // Each dot begins fading 0.2 of the step after the one before it.
                        firstDotFactor = fadeCurve (progress, 0f);
                        middleDotFactor = fadeCurve (progress, dotFade);
                        lastDotFactor = fadeCurve (progress, dotFade * 2f);
                        break;
                    }
                    case 1: {
                        firstDotFactor = progress;
                        middleDotFactor = 0f;
                        lastDotFactor = 0f;
                        break;
                    }
                    case 2: {
                        firstDotFactor = 1f;
                        middleDotFactor = progress;
                        lastDotFactor = 0f;
                        break;
                    }
                    // Step 3 is the only remaining value, because the phase is below four periods.
                    default: {
                        firstDotFactor = 1f;
                        middleDotFactor = 1f;
                        lastDotFactor = progress;
                        break;
                    }
                }

                // The view's alpha scales every dot, so the dots fade together with the view.
                final float clampedAlpha = RangesKt.coerceIn (alpha, 0f, 1f);

                // The paint's own alpha is the base for each dot and is restored afterwards, so
                // the text paint is left unchanged.
                final int previousAlpha = paint.getAlpha ();
                final float baseX = x + dotStartX;
                // Dots are raised by their radius so they sit on the text baseline.
                final float dotY = y - dotRadius;

                drawDot (canvas, paint, baseX + dotRadius, dotY, dotRadius, firstDotFactor * clampedAlpha, previousAlpha);
                drawDot (canvas, paint, baseX + dotRadius + dotSpacing, dotY, dotRadius, middleDotFactor * clampedAlpha, previousAlpha);
                drawDot (canvas, paint, baseX + dotRadius + 2 * dotSpacing, dotY, dotRadius, lastDotFactor * clampedAlpha, previousAlpha);
                paint.setAlpha (previousAlpha);

                // Asks for another frame on every draw, so the dots keep animating while the view
                // stays visible.
                optionsPanel.postInvalidateOnAnimation ();
            }
        }
    }

    /**
     * Returns 1 until progress reaches fadeStart, which is capped at 0.95 so the divisor is never
     * zero, then falls linearly to 0 at progress 1; with fadeStart 0.2 and progress 0.6 the result
     * is 1 - 0.4/0.8 = 0.5.
     */
    public static float fadeCurve(final float progress, final float fadeStart) {
        final float clippedFadeStart = RangesKt.coerceIn (fadeStart, 0f, 0.95f);
        final float fadeProgress = RangesKt.coerceIn ((progress - clippedFadeStart) / (1f - clippedFadeStart), 0f, 1f);
        return 1f - fadeProgress;
    }

    public static void drawDot(final Canvas canvas, final Paint paint, final float cx, final float cy, final float radius, final float factor, final int baseAlpha) {
        // Fully faded dots are skipped.
        if (factor <= 0f) return;
        final int previousAlpha = paint.getAlpha ();
        // The dot's alpha is baseAlpha scaled by factor and capped at 255.
        final int dotAlpha = RangesKt.coerceAtMost ((int) (baseAlpha * RangesKt.coerceIn (factor, 0f, 1f)), 255);
        paint.setAlpha (dotAlpha);
        canvas.drawCircle (cx, cy, radius, paint);
        paint.setAlpha (previousAlpha);
    }

}
