/*
 * Stores each frame's animated Float in AnimatedProgressView.progress and invalidates the view so
 * it redraws at that value, in every mode.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;

public final class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimatedProgressView target;

    public FloatUpdateListener(AnimatedProgressView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                // The cast needs an animator built from float values; an int-valued animator would
                // throw ClassCastException here.
                target.progress = (Float) valueAnimator.getAnimatedValue();
                target.invalidate();
                return;
            default:
                target.progress = (Float) valueAnimator.getAnimatedValue();
                target.invalidate();
                return;
        }
    }
}
