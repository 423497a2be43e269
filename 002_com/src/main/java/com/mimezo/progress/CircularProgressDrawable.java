/*
 * Draws a spinning progress ring from a shared CircularProgressState: a background circle, a
 * trimmed arc and an optional arrowhead. A repeating 0-to-1 ValueAnimator, with listeners that are
 * given this drawable and the state, advances the motion. applyProgress turns a cycle fraction
 * into start and end trims, a ring rotation and a canvas rotation, and draw renders them. start
 * either shrinks an arc that is still visible or begins fresh cycles from zero, and stop resets
 * everything to a blank ring.
 */
package com.mimezo.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.mimezo.header.ExpandAnimationListener;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.interpolators.MaterialInterpolator;
import com.mimezo.interpolators.TableInterpolator;
import com.mimezo.tasks.AnimatorUpdateDispatcher2;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final MaterialInterpolator MATERIAL_INTERPOLATOR = new MaterialInterpolator();
    /**
     * Trims are fractions of a full turn; during a normal cycle the arc's length is 0.01 plus 0.79
     * times an interpolator output.
     */
    private static final float MAX_PROGRESS_ARC = 0.79f;
    private static final float MIN_PROGRESS_ARC = 0.01f;
    private static final float STROKE_WIDTH = 2.5f;
    /**
     * Canvas rotation in degrees (per animation cycle).
     */
    private static final float GROUP_FULL_ROTATION = 216f;
    /**
     * There is only one colour, so interpolateColor blends it with itself and the ring never
     * changes colour.
     */
    public static final int[] COLORS = new int[]{
            0xFF000000
    };
    public final CircularProgressState state;
    public final ValueAnimator animator;
    public final Resources resources;
    /**
     * Canvas rotation in degrees, applied around the bounds' centre in draw; applyProgress writes
     * it and stop zeroes it.
     */
    public float rotation;
    public float rotationOffset;
    /**
     * Set by start when an arc is still visible; while it is true, applyProgress only shrinks that
     * arc instead of running the normal cycle.
     */
    public boolean restarting;

    public CircularProgressDrawable(Context context) {
        resources = context.getResources();
        state = new CircularProgressState();
        state.colors = COLORS;
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        state.strokeWidth = STROKE_WIDTH;
        state.arcPaint.setStrokeWidth(STROKE_WIDTH);
        invalidateSelf();
        // One cycle is one pass from 0 to 1 that repeats until cancelled; the timing is linear, so
        // any easing comes from applyProgress.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new AnimatorUpdateDispatcher2(this, 16, state));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new ExpandAnimationListener(this, state));
    }

    /**
     * Keeps the current colour for the first three quarters of a cycle, then blends each ARGB
     * channel toward the next colour. Example: f = 0.875 maps to a blend fraction of 0.5, so a
     * channel going from 0 to 255 becomes 0 + (int)(255 × 0.5) = 127.
     */
    public static void interpolateColor(float f, CircularProgressState circularProgressState) {
        if (f > 0.75f) {
            f = (f - 0.75f) / 0.25f;
            int i = circularProgressState.colors[circularProgressState.colorIndex];
            // The index wraps modulo the list length, so the last colour blends into the first.
            int i2 = circularProgressState.colors[(circularProgressState.colorIndex + 1) % circularProgressState.colors.length];
            int i3 = i >> 24 & 255;
            int i4 = i >> 16 & 255;
            int i5 = i >> 8 & 255;
            int i6 = i & 255;
            i3 += (int) (((float) ((i2 >> 24 & 255) - i3)) * f);
            i4 += (int) (((float) ((i2 >> 16 & 255) - i4)) * f);
            i5 += (int) (((float) ((i2 >> 8 & 255) - i5)) * f);
            i6 += (int) (((float) ((i2 & 255) - i6)) * f);
            circularProgressState.currentColor = ((((i3 << 24) | 0) | (i4 << 16)) | (i5 << 8)) | i6;
        } else {
            circularProgressState.currentColor = circularProgressState.colors[circularProgressState.colorIndex];
        }
    }

    /**
     * Computes one frame from the cycle fraction f. Passing z forces the normal branch at exactly
     * f = 1; otherwise that value is skipped and the previous frame's values stay.
     */
    public final void applyProgress(float f, CircularProgressState circularProgressState, boolean z) {
        if (this.restarting) {
            interpolateColor(f, circularProgressState);
            // This is one more than the whole number of 0.8 steps in the starting rotation, e.g.
            // 0.5 / 0.8 = 0.625 floors to 0, giving 1; ToStringHelper.interpolate combines it with
            // f and the starting rotation.
            float floor = 1.0f + ((float) Math.floor((double) (circularProgressState.startingRotation / 0.8f)));
            float f2 = circularProgressState.startingStartTrim;
            float f3 = circularProgressState.startingEndTrim;
            // The start trim moves from its snapshot toward 0.01 short of the fixed end trim,
            // shrinking the arc to a sliver; start 0.1 and end 0.6 at f = 0.5 give 0.1 + 0.49 ×
            // 0.5 = 0.345.
            circularProgressState.startTrim = (((f3 - 0.01f) - f2) * f) + f2;
            circularProgressState.endTrim = f3;
            float f4 = circularProgressState.startingRotation;
            circularProgressState.rotation = ToStringHelper.interpolate(floor, f4, f, f4);
            return;
        }
        if (f != 1.0f || z) {
            float f5 = circularProgressState.startingRotation;
            TableInterpolator interpolator = MATERIAL_INTERPOLATOR;
            float startTrim;
            float endTrim;
            // The end trim moves during the first half of a cycle, the start trim during the second
            if (f < 0.5f) {
                startTrim = circularProgressState.startingStartTrim;
                // The arc grows from a fixed start by 0.01 plus 0.79 times the eased first-half
                // fraction; f = 0.25 feeds 0.5 to the interpolator.
                endTrim = interpolator.getInterpolation(f / 0.5f) * MAX_PROGRESS_ARC + MIN_PROGRESS_ARC + startTrim;
            } else {
                endTrim = circularProgressState.startingStartTrim + MAX_PROGRESS_ARC;
                // Here the end is pinned at its furthest reach and the start catches up, leaving
                // 0.01 plus 0.79 times one minus the eased second-half fraction.
                startTrim = endTrim - ((1.0f - interpolator.getInterpolation((f - 0.5f) / 0.5f)) * MAX_PROGRESS_ARC + MIN_PROGRESS_ARC);
            }
            // The ring's rotation advances linearly from its snapshot, while the canvas rotation
            // grows with f; f = 0.5 with a zero offset gives 0.5 × 216 = 108 degrees.
            float ringRotation = 0.20999998f * f + f5;
            float groupRotation = (f + this.rotationOffset) * GROUP_FULL_ROTATION;
            circularProgressState.startTrim = startTrim;
            circularProgressState.endTrim = endTrim;
            circularProgressState.rotation = ringRotation;
            this.rotation = groupRotation;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        CircularProgressState state = this.state;
        Paint paint = state.arcPaint;
        RectF rectF = state.arcBounds;
        // Without a positive centreRadius, the ring fits half the shorter side, less half the
        // stroke or half the scaled arrow, whichever is larger; 100×80 bounds, stroke 2.5 and no
        // arrow give 40 − 1.25 = 38.75.
        float f = (state.centerRadius <= 0.0f) ? (Math.min((float) bounds.width(), (float) bounds.height()) / 2.0f)
                - Math.max(((state.arrowWidth * state.arrowScale) / 2.0f), state.strokeWidth / 2.0f)
                : (state.strokeWidth / 2.0f + state.centerRadius);
        rectF.set((((float) bounds.centerX()) - f), (((float) bounds.centerY()) - f), (((float) bounds.centerX()) + f),
                ((float) bounds.centerY()) + f);
        // Both angles are turns converted to degrees, so the sweep reduces to (endTrim −
        // startTrim) × 360; trims of 0.1 and 0.35 at rotation 0 give a 90° sweep starting at 36°.
        float f2 = (state.startTrim + state.rotation) * 360.0f;
        f = ((state.endTrim + state.rotation) * 360.0f) - f2;
        paint.setColor(state.currentColor);
        paint.setAlpha(state.alpha);
        float f3 = state.strokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the arc's bounds, and the inset is
        // then undone so the arc is stroked on the full radius.
        rectF.inset(f3, f3);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, state.circlePaint);
        rectF.inset(-f3, -f3);
        canvas.drawArc(rectF, f2, f, false, paint);
        Paint paint1 = state.arrowPaint;
        if (state.showArrow) {
            if (state.arrowPath == null) {
                state.arrowPath = new Path();
                state.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                state.arrowPath.reset();
            }
            f3 = (Math.min(rectF.width(), rectF.height()) / 2.0f);
            float f4 = (((state.arrowWidth * state.arrowScale) / 2.0f));
            state.arrowPath.moveTo(0.0f, 0.0f);
            state.arrowPath.lineTo((state.arrowWidth * state.arrowScale), 0.0f);
            state.arrowPath.lineTo(((state.arrowWidth * state.arrowScale) / 2.0f), (state.arrowHeight * state.arrowScale));
            // The triangle is built at the origin and moved so its middle sits on the ring's
            // right-hand edge, its top half a stroke below the centre; rotating by the arc's end
            // angle then carries it to the arc's tip.
            state.arrowPath.offset((rectF.centerX() + f3) - f4, (rectF.centerY() + (state.strokeWidth / 2.0f)));
            state.arrowPath.close();
            paint1.setColor(state.currentColor);
            paint1.setAlpha(state.alpha);
            canvas.save();
            canvas.rotate(f2 + f, rectF.centerX(), rectF.centerY());
            canvas.drawPath(state.arrowPath, paint1);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return state.alpha;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void setAlpha(final int i) {
        state.alpha = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        state.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Cancelling first lets start be called while already running; the current trims and
        // rotation then become the snapshot that applyProgress works from.
        animator.cancel();
        CircularProgressState state = this.state;
        state.startingStartTrim = state.startTrim;
        state.startingEndTrim = state.endTrim;
        state.startingRotation = state.rotation;
        // A visible arc is first shrunk over a 666 ms pass; an empty arc instead resets to the
        // first colour and zero trims and runs 1332 ms cycles.
        if (state.endTrim != state.startTrim) {
            this.restarting = true;
            animator.setDuration(666);
            animator.start();
        } else {
            state.colorIndex = 0;
            state.currentColor = state.colors[state.colorIndex];
            state.startingStartTrim = 0.0f;
            state.startingEndTrim = 0.0f;
            state.startingRotation = 0.0f;
            state.startTrim = 0.0f;
            state.endTrim = 0.0f;
            state.rotation = 0.0f;
            animator.setDuration(1332);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        // Returns the ring to its initial look, with no rotation, no arrow, the first colour and
        // all trims at zero, then redraws.
        animator.cancel();
        rotation = 0f;
        CircularProgressState state = this.state;
        if (state.showArrow) {
            state.showArrow = false;
        }
        state.colorIndex = 0;
        state.currentColor = state.colors[state.colorIndex];
        state.startingStartTrim = 0.0f;
        state.startingEndTrim = 0.0f;
        state.startingRotation = 0.0f;
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.rotation = 0.0f;
        invalidateSelf();
    }
}
