/*
 * Adds a fill bar to MaterialButton that starts at the left edge and covers the fraction of the
 * width set by setProgress, clipped to the button's rounded outline. The clip path is rebuilt on
 * every size change, and each draw paints the fill after the base button content.
 */
package com.mimezo.ui.Components.material3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.clicks.Theme;

public class MaterialProgressButton extends MaterialButton {

    /**
     * A value of zero or below draws nothing; 0.25 on a 200px-wide button fills 50px.
     */
    private float progress = 0;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public MaterialProgressButton(Context context, Theme.ResourcesProvider resourcesProvider, int style) {
        super(context, resourcesProvider, style);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath();
    }

    private void updateClipPath() {
        // The radius is half the configured height; for example, heightDp 40 gives 20dp, which
        // makes a pill shape.
        float roundRadius = AndroidUtilities.dp(heightDp) / 2f;
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, roundRadius, roundRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress > 0) {
            // Keeping the save count lets restoreToCount remove the clip before later drawing.
            int count = canvas.save();

            canvas.clipPath(clipPath);
            canvas.drawRect(0, 0, getWidth() * progress, getHeight(), progressPaint);

            canvas.restoreToCount(count);
        }
    }

}
