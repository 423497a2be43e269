/*
 * Holds the outline's stroke paint, its path and measure, and a 250 ms ease-out ValueAnimator that
 * moves a value between 0 and 1. ExpandButton fills in the path and its length during layout and
 * calls setOpen whenever loading changes.
 */
package com.mimezo.transcribe;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;

import com.mimezo.animation2.CubicBezierInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.mimezo.support.DensityUtils;

public final class PathAnimator {
    public final Paint      paint;
    public final ValueAnimator animator;
    public final FastOutSlowInInterpolator interpolator;
    public final Path       path;
    public final Path       scratchPath;
    public PathMeasure   pathMeasure;
    public float         pathLength;
    public long          startTime;
    public float         lastFraction;
    public float         progress;
    public boolean       open;

    public PathAnimator() {
        // A round-capped 1.5dp stroke whose colour ExpandButton.setColors sets.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        this.paint = p;

        ValueAnimator anim = new ValueAnimator();
        anim.setDuration(250);
        anim.setInterpolator(CubicBezierInterpolator.EASE_OUT);
        this.animator = anim;

        this.interpolator = new FastOutSlowInInterpolator();
        this.path = new Path();
        this.scratchPath = new Path();
        this.pathMeasure = new PathMeasure();
    }

    /**
     * A repeated value does nothing, and opening records its start time. The animation runs from
     * the current animated value, or 0 when there is none yet, to 1 or 0, so a reversal partway
     * through continues from where it was.
     */
    public final void setOpen(boolean next) {
        if (this.open == next)
            return;
        this.open = next;
        if (next)
            this.startTime = SystemClock.elapsedRealtime();

        ValueAnimator a = this.animator;
        Object raw = a.getAnimatedValue();
        float from = (raw instanceof Float) ? (Float) raw : 0f;
        a.cancel();
        a.setFloatValues(from, next ? 1f : 0f);
        a.start();
    }
}
