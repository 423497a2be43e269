/*
 * Whenever setChecked changes the checked state, it sets a starting progress. Each draw call then
 * moves progress a fixed step toward 1 (checked) or 0 (unchecked) and calls invalidateSelf until
 * the end is reached, so the animation runs one step per frame. The line and icon tint come from
 * the theme colour and are rebuilt only when that colour changes. The strike line and its clearing
 * stroke are drawn inside a saved layer so the clear only affects the icon's pixels.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.mimezo.messenger.R;

/**
 * Draws the notification icon and, while checked, animates a diagonal
 * strike-through line across it. A clearing stroke next to the line cuts a
 * gap into the icon so the line stays readable.
 */
public final class CheckDrawable extends Drawable {
    public final RectF rect = new RectF();
    public final Paint linePaint;
    public final Paint eraserPaint;

    public final Drawable icon;
    public int lastColor;

    public float progress;
    public boolean checked;

    /**
     * Fixed at construction, so the null branch in draw that falls back to white is never taken by
     * this class as written.
     */
    public final String colorKey;

    public CheckDrawable(Context context) {
        icon = context.getDrawable(R.drawable.input_notify_on);
        colorKey = "app_onSurfaceVariant";
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(com.mimezo.tasks2.AndroidUtilities.dpf(1.7f));
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint.setColor(0xff000000);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeWidth(com.mimezo.tasks2.AndroidUtilities.dpf(2.5f));
    }

    /**
     * Repeating the current state returns before touching progress, so a repeated call cannot
     * restart a running animation.
     */
    public final void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) return;
        this.checked = checked;
        // Without animation, progress jumps to its end value. With animation, it starts from the
        // opposite end: checking from 0 grows the line, and unchecking from 1 shrinks it.
        if (!animate) {
            progress = checked ? 1f : 0f;
        } else {
            progress = checked ? 0f : 1f;
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (checked) {
            if (progress != 1f) {
                // With a step of 0.10666667, going from 0 takes 10 frames: after 9 steps progress
                // is about 0.96, and the 10th overshoots to about 1.067 and is clamped to 1.
                // invalidateSelf runs before the clamp, so one more frame is requested even on the
                // last step.
                progress += 0.10666667f;
                invalidateSelf();
                if (progress > 1f) {
                    progress = 1f;
                }
            }
        } else if (progress != 0f) {
            progress -= 0.10666667f;
            invalidateSelf();
            if (progress < 0f) {
                progress = 0f;
            }
        }
        int newColor = colorKey == null ? 0xffffffff : com.mimezo.clicks.ThemeColors.getColor(colorKey, false);
        // Caching the colour avoids allocating a new PorterDuffColorFilter on every frame.
        // lastColor starts at 0, so the first draw always applies the colour unless the theme
        // returns 0.
        if (lastColor != newColor) {
            lastColor = newColor;
            linePaint.setColor(newColor);
            icon.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.MULTIPLY));
        }
        // With no line showing, the icon is drawn directly and the offscreen layer is skipped.
        if (progress == 0f) {
            icon.draw(canvas);
            return;
        }
        Rect bounds = icon.getBounds();
        rect.set(bounds);
        // The CLEAR eraser stroke only erases pixels inside this layer (the icon drawn into it),
        // not whatever lies beneath the drawable; restore then composites the result.
        canvas.saveLayerAlpha(rect, 255, Canvas.ALL_SAVE_FLAG);
        icon.draw(canvas);
        float x1 = rect.left + com.mimezo.tasks2.AndroidUtilities.dpf(4.5f);
        float y2 = rect.top + com.mimezo.tasks2.AndroidUtilities.dpf(4.5f) - com.mimezo.tasks2.AndroidUtilities.dp(1f);
        float x2 = rect.right - com.mimezo.tasks2.AndroidUtilities.dp(3f);
        float y = rect.bottom - com.mimezo.tasks2.AndroidUtilities.dp(1f) - com.mimezo.tasks2.AndroidUtilities.dp(3f);
        // While checking, the line grows from its fixed start toward the end point, e.g. progress
        // 0.5 puts x2 halfway from x1. While unchecking, the start slides toward the end by 1 -
        // progress, so the line shrinks toward its far end.
        if (checked) {
            x2 = x1 + (x2 - x1) * progress;
            y = com.mimezo.helpers.MathHelper.interpolate(y, y2, progress, y2);
        } else {
            float remaining = 1f - progress;
            x1 += (x2 - x1) * remaining;
            y2 = com.mimezo.helpers.MathHelper.interpolate(y, y2, remaining, y2);
        }
        // The clearing stroke is shifted up by one line width, which cuts the gap in the icon just
        // above the visible line.
        canvas.drawLine(x1, y2 - linePaint.getStrokeWidth(), x2, y - linePaint.getStrokeWidth(), eraserPaint);
        canvas.drawLine(x1, y2, x2, y, linePaint);
        canvas.restore();
    }

    @Override public final void setAlpha(int alpha) {}
    @Override public final void setColorFilter(ColorFilter colorFilter) {}
    /**
     * -2 is PixelFormat.TRANSLUCENT.
     */
    @Override public final int getOpacity() { return -2; }
    @Override public final int getIntrinsicWidth() { return icon.getIntrinsicWidth(); }
    @Override public final int getIntrinsicHeight() { return icon.getIntrinsicHeight(); }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        icon.setBounds(left, top, right, bottom);
    }
}
