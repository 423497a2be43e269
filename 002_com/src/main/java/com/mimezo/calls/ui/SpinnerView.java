/*
 * Draws a 2dp rounded-rectangle outline whose alpha is driven by a 220 ms linear int animator, and
 * draws it only while that animation runs or forceDraw is set.
 */
package com.mimezo.calls.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;

public final class SpinnerView extends View {
    /**
     * When true, the outline is drawn even while the animator is idle.
     */
    public boolean forceDraw;
    public final Paint strokePaint;
    public final ValueAnimator animator;
    public float radius;

    public SpinnerView(ParticipantView participantView, Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the 2dp stroke width matches the 2dp inset used in
        // onDraw.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPxInt(2));
        paint.setColor(ThemeColors.getColor(participantView, "app_primary"));
        this.strokePaint = paint;
        ValueAnimator valueAnimator = ValueAnimator.ofInt();
        valueAnimator.setDuration(220L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Kind 0 sets this paint's alpha on every frame and redraws both this view and the
        // participant view.
        valueAnimator.addUpdateListener(new AnimatorUpdateHandler(valueAnimator, this, participantView, 0));
        this.animator = valueAnimator;
        this.radius = DensityUtils.dpToPxInt(16);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Stops frame updates that would keep changing the paint after the view leaves the window.
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.forceDraw || this.animator.isRunning()) {
            // Insets 2dp on each side; where 2dp is 4px, a 100x60 px view draws from (4,4) to
            // (96,56).
            float dpToPxInt = DensityUtils.dpToPxInt(2);
            float width = getWidth() - dpToPxInt;
            float height = getHeight() - dpToPxInt;
            float f = this.radius;
            canvas.drawRoundRect(dpToPxInt, dpToPxInt, width, height, f, f, this.strokePaint);
        }
    }
}
