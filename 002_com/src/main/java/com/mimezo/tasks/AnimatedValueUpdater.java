/*
 * Copies a ValueAnimator's Float value into a ScaleProgressView on each frame and invalidates it;
 * kind 0 drives progress and any other kind drives scale.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;

public final class AnimatedValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ScaleProgressView owner;

    public AnimatedValueUpdater(ScaleProgressView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ScaleProgressView progressView = this.owner;
                progressView.getClass();
                progressView.progress = (Float) valueAnimator.getAnimatedValue();
                progressView.invalidate();
                return;
            default:
                ScaleProgressView scaleView = this.owner;
                scaleView.getClass();
                // Scale is clamped to at least 1, so an animated 0.8 draws at 1.0, while progress
                // takes the raw value.
                scaleView.scale = Math.max(1.0f, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                scaleView.invalidate();
                return;
        }
    }
}
