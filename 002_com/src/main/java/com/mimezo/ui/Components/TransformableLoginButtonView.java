/*
 * Draws a button whose rounded background and stroked arrow change shape as a progress fraction
 * moves, with an optional ripple drawn on top. Setters store colors, progress, mode and ripple,
 * and most of them call invalidate so that onDraw repaints from those fields. onDraw picks the
 * shape from transformType: mode 0 fades any text and grows a right-pointing arrow, and mode 1
 * shrinks the arrow shaft while rotating it by up to 90 degrees. The drawable-state, hotspot and
 * verifyDrawable overrides pass the view's press state and touch point to the ripple.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.clicks.Theme;

public class TransformableLoginButtonView extends View {

    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private Drawable rippleDrawable;
    /**
     * Animation fraction that onDraw reads on a 0 to 1 scale; it drives the corner radius, the
     * text fade and the arrow geometry.
     */
    private float progress;
    private TextPaint textPaint;
    private String buttonText;
    private float buttonWidth;
    /**
     * When false, onDraw skips the rounded fill and draws only the arrow and the ripple.
     */
    private boolean drawBackground = true;
    /**
     * Only 0 and 1 draw an arrow; any other value leaves just the background and the ripple.
     */
    private int transformType = 0;

    public TransformableLoginButtonView(Context context) {
        super(context);

        // Default fill comes from a theme key; setBackgroundColor replaces it later.
        backgroundPaint.setColor(Theme.getColor("app_secondaryContainer"));

        // This stroke paint draws every arrow segment; round caps soften the line ends.
        outlinePaint.setStrokeWidth(AndroidUtilities.dp(2));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
    }
    public void setDrawBackground(boolean b) {
        drawBackground = b;
    }
    public void setRippleDrawable(Drawable rippleDrawable) {
        this.rippleDrawable = rippleDrawable;
        invalidate();
    }
    public void setTransformType(int type) {
        transformType = type;
        invalidate();
    }
    /**
     * Recolors the paint used for the rounded fill instead of installing a View background
     * drawable.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setColor(int color) {
        outlinePaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBackground) {
            // Mode 1 always uses the fully rounded radius. In mode 0 the radius runs from 6dp at 0
            // to 32dp at 1; for example, progress 0.5 gives dp(19).
            float progress = transformType == 0 ? this.progress : 1.0f;
            float radius = AndroidUtilities.dp(6 + 26 * progress);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        }

        if (transformType == 0) {
            if (textPaint != null && buttonText != null) {
                // The alpha is restored after drawing because the same paint's alpha sets the base
                // for the next frame.
                int oldAlpha = textPaint.getAlpha();
                float pickDelay = 0.6f;
                // The text fades linearly and is fully transparent from progress 0.6 onward; at
                // 0.3 it is drawn at half its original alpha.
                textPaint.setAlpha((int) (oldAlpha * (1.0f - Math.min(pickDelay, progress) / pickDelay)));
                canvas.drawText(buttonText, (getWidth() - buttonWidth) / 2, (getHeight() / 2f) + (textPaint.getTextSize() / 2) - AndroidUtilities.dp(1.75f), textPaint);
                textPaint.setAlpha(oldAlpha);
            }

            float pickDelay = 0.4f;
            // Stays 0 until progress reaches 0.4, then rises linearly to 1; for example, progress
            // 0.7 gives (0.7-0.4)/0.6 = 0.5.
            float iconProgress = (Math.max(pickDelay, progress) - pickDelay) / (1.0f - pickDelay);
            if (iconProgress != 0) {
                // The shaft tip moves from the 21dp left inset to width minus 21dp as iconProgress
                // reaches 1.
                float x = AndroidUtilities.dp(21) + iconProgress * (getWidth() - AndroidUtilities.dp(21) * 2);
                float y = getHeight() / 2f;
                canvas.drawLine(AndroidUtilities.dp(21), y, x, y, outlinePaint);

                // The two head strokes leave the tip at 45 degrees backwards and grow to 9dp
                // together with the shaft.
                float lineLength = AndroidUtilities.dp(9) * iconProgress;
                float h = (float) (Math.sin(Math.PI / 4) * lineLength);
                float x1 = (float) (x - Math.cos(Math.PI / 4) * lineLength);
                canvas.drawLine(x, y, x1, y - h, outlinePaint);
                canvas.drawLine(x, y, x1, y + h, outlinePaint);
            }
        } else if (transformType == 1) {
            int startPadding = AndroidUtilities.dp(21);
            int endPadding = AndroidUtilities.dp(21);
            int startx1 = getWidth() - endPadding;
            // The right end stays fixed while the left end slides toward it, so at progress 1 the
            // shaft has zero length.
            float startxi = startPadding + (startx1 - startPadding) * progress;
            float starty1 = getHeight() / 2f;
            // Saving and restoring the canvas keeps the translate and rotate from moving the
            // ripple drawn afterwards.
            canvas.save();
            canvas.translate(-AndroidUtilities.dp(2) * progress, 0);
            canvas.rotate(90 * progress, getWidth() / 2f, getHeight() / 2f);
            canvas.drawLine(startxi, starty1, startx1, starty1, outlinePaint);
            // The lower arm uses dp(9 - progress) and the upper arm dp(9 + 7*progress); at
            // progress 1 these are 8dp and 16dp. The lower point is computed before lineLength is
            // reassigned.
            int lineLength = AndroidUtilities.dp(9 - progress);
            float ivX = (float) (startx1 - Math.cos(Math.PI / 4) * lineLength);
            float ivY = (float) (starty1 + Math.sin(Math.PI / 4) * lineLength);
            lineLength = AndroidUtilities.dp(9 + 7 * progress);
            canvas.drawLine(startx1, starty1, ivX, ivY, outlinePaint);
            float ivX2 = (float) (startx1 - Math.cos(Math.PI / 4) * lineLength);
            float ivY2 = (float) (starty1 - lineLength * Math.sin(Math.PI / 4));
            canvas.drawLine(startx1, starty1, ivX2, ivY2, outlinePaint);
            canvas.restore();
        }

        // The ripple is drawn last so it sits over the shape, and its bounds are reset each frame
        // to follow the current size.
        if (rippleDrawable != null) {
            rippleDrawable.setBounds(0, 0, getWidth(), getHeight());
            rippleDrawable.setHotspotBounds(0, 0, getWidth(), getHeight());
            rippleDrawable.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (rippleDrawable != null) {
            // Passing the pressed state to the ripple lets it start or end its animation;
            // invalidate schedules the repaint.
            rippleDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (rippleDrawable != null) {
            rippleDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (rippleDrawable != null) {
            rippleDrawable.setHotspot(x, y);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the ripple here lets its own invalidation requests and animations reach this
        // view.
        if (!super.verifyDrawable(who) && (rippleDrawable == null || who != rippleDrawable)) {
            return false;
        }
        return true;
    }
}
