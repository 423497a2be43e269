/*
 * Copies each animated Float into owner.progress, requests a new layout of the owner, and passes
 * the value to owner.callback when one is set.
 */
package com.mimezo.ui2;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimatedValueHolder owner;

    public ValueUpdateListener(AnimatedValueHolder animatedValueHolder, int mode) {
        this.mode = mode;
        this.owner = animatedValueHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both branches do the same work, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                AnimatedValueHolder animatedValueHolder = this.owner;
                // The animator must produce Float values; any other type fails this cast.
                animatedValueHolder.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                animatedValueHolder.requestLayout();
                // A null callback just skips the notification; progress and the layout request are
                // applied either way.
                if (animatedValueHolder.callback != null) {
                    animatedValueHolder.callback.accept(Float.valueOf(animatedValueHolder.progress));
                    return;
                }
                return;
            default:
                this.owner.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.owner.requestLayout();
                if (this.owner.callback != null) {
                    this.owner.callback.accept(Float.valueOf(this.owner.progress));
                    return;
                }
                return;
        }
    }
}
