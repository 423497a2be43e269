/*
 * Draws a circular completion indicator whose look depends on progress from 0 to 1. In the first
 * half of progress the ring fills in; in the second half a glow circle grows and a check mark is
 * drawn with legs that lengthen. The ring is drawn into an offscreen bitmap with an eraser circle
 * before being copied to the view canvas. The paints, the static paints and the buffer bitmap and
 * canvas are not created here, so they must be assigned before the view is attached or drawn;
 * applyColors and onDraw dereference them.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks2.AndroidUtilities;

public final class CircularProgressView extends View {
    public static Paint eraserPaint;
    public static Paint widePaint;
    public Bitmap buffer;
    public Canvas bufferCanvas;
    public String checkColorKey;
    public Paint checkPaint;
    public String glowColorKey;
    public Paint glowPaint;
    public float lineScale;
    public boolean animating;
    public float progress;
    public int radiusOffset;
    public boolean reversed;

    public String ringColorKey;
    public Paint ringPaint;

    public CircularProgressView(Context context) {
        super(context);
    }

    /**
     * Repeating the same value does not trigger a redraw.
     */
    public void setProgress(float value) {
        if (progress == value) return;
        progress = value;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Reads the three colour keys from the theme; it runs on each attach, so a theme change takes
     * effect when the view is reattached.
     */
    public final void applyColors() {
        ringPaint.setColor(ThemeColors.getColor(ringColorKey, false));
        glowPaint.setColor(ThemeColors.getColor(glowColorKey, false));
        checkPaint.setColor(ThemeColors.getColor(checkColorKey, false));
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyColors();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint localCheckPaint = checkPaint;
        Canvas localBufferCanvas = bufferCanvas;
        Bitmap localBuffer = buffer;

        // Nothing is drawn at progress 0 or while hidden, and the buffer is left untouched.
        if (getVisibility() != View.VISIBLE || progress == 0.0f) return;

        final int cx = getMeasuredWidth() / 2;
        final int cy = getMeasuredHeight() / 2;
        widePaint.setStrokeWidth(AndroidUtilities.dp(30));
        // The buffer is cleared every frame so the previous frame's ring and eraser circles do not
        // accumulate.
        localBuffer.eraseColor(0x00000000);

        float p = progress;
        float alphaScale, phaseT;
        // Progress is split in two halves: p = 0.25 gives alphaScale 0.5 and phaseT 0, and p =
        // 0.75 gives alphaScale 1 and phaseT 0.5.
        if (p < 0.5f) {
            alphaScale = p / 0.5f;
            phaseT = 0.0f;
        } else {
            alphaScale = 1.0f;
            phaseT = (p - 0.5f) / 0.5f;
        }

        // The inset makes a short pulse: it rises from 0 to dp(2) as phase goes from 0 to 0.2,
        // falls back to 0 by 0.4, and stays 0 after that. When not reversed, phase is 1 - p, so
        // the pulse happens for p between 0.6 and 1; for example, phase 0.1 gives an inset of
        // dp(1).
        float phase = reversed ? p : (1.0f - p);
        float extraInset;
        if (phase < 0.2f) {
            extraInset = AndroidUtilities.dp(2) * phase / 0.2f;
        } else if (phase < 0.4f) {
            extraInset = AndroidUtilities.dp(2) - (phase - 0.2f) * AndroidUtilities.dp(2) / 0.2f;
        } else {
            extraInset = 0.0f;
        }

        if (phaseT != 0.0f) {
            float glowR = cx - AndroidUtilities.dp(2) + AndroidUtilities.dp(2) * phaseT - extraInset;
            canvas.drawCircle(cx, cy, glowR, glowPaint);
        }

        // radiusOffset and the inset pull the ring inside half the width.
        float ringRadius = cx - radiusOffset - extraInset;
        localBufferCanvas.drawCircle(cx, cy, ringRadius, ringPaint);
        // The eraser radius shrinks from the full ring radius at p = 0 to zero at p = 0.5. At p =
        // 0.25 it is half the ring radius.
        float eraserR = ringRadius * (1.0f - alphaScale);
        localBufferCanvas.drawCircle(cx, cy, eraserR, eraserPaint);

        canvas.drawBitmap(localBuffer, 0.0f, 0.0f, null);

        float checkLeg1 = AndroidUtilities.dp(10) * phaseT * lineScale;
        float checkLeg2 = AndroidUtilities.dp(5) * phaseT * lineScale;

        int checkCenterX = cx - AndroidUtilities.dp(1);
        int checkCenterY = cy + AndroidUtilities.dp(4);

        // Each leg is drawn at 45 degrees, so both offsets are leg divided by the square root of
        // 2, and the drawn length equals the leg value. The short leg goes up-left from the check
        // point.
        float hyp1 = (float) Math.sqrt(checkLeg2 * checkLeg2 / 2.0f);
        canvas.drawLine(checkCenterX, checkCenterY, checkCenterX - hyp1, checkCenterY - hyp1, localCheckPaint);

        // The long leg starts dp(1.2) left of the short leg's point and goes up-right, forming the
        // check.
        float hyp2 = (float) Math.sqrt(checkLeg1 * checkLeg1 / 2.0f);
        canvas.drawLine(checkCenterX - AndroidUtilities.dp(1.2f), checkCenterY, checkCenterX - AndroidUtilities.dp(1.2f) + hyp2, checkCenterY - hyp2, localCheckPaint);
    }
}
