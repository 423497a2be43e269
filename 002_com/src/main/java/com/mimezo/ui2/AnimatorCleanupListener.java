/*
 * Keeps an AnimatedViewHolder's current AnimatorSet in step with its animations. On cancel it
 * drops host.animatorSet, and on a normal end it makes one of the host's two views invisible. Each
 * callback acts only when the animation passed in is still the host's current set.
 */
package com.mimezo.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    // 0 hides the first view on end, any other value hides the second one.
    public final int type;
    public final AnimatedViewHolder host;

    public AnimatorCleanupListener(AnimatedViewHolder host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Both branches behave the same. A cancel clears host.animatorSet only if it is the
        // cancelled animation, so a listener left on a replaced set leaves the newer set alone.
        switch (this.type) {
            case 0 -> {
                AnimatedViewHolder host = this.host;
                AnimatorSet set = host.animatorSet;
                if (set != null && set.equals(animation)) {
                    host.animatorSet = null;
                }
            }
            default -> {
                AnimatedViewHolder host = this.host;
                AnimatorSet set = host.animatorSet;
                if (set != null && set.equals(animation)) {
                    host.animatorSet = null;
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after onAnimationCancel, so a cancelled set has already
        // been nulled by then and no view gets hidden. 4 is View.INVISIBLE.
        switch (this.type) {
            case 0 -> {
                AnimatedViewHolder host = this.host;
                AnimatorSet set = host.animatorSet;
                if (set != null && set.equals(animation)) {
                    host.firstView.setVisibility(4);
                }
            }
            default -> {
                AnimatedViewHolder host = this.host;
                AnimatorSet set = host.animatorSet;
                if (set != null && set.equals(animation)) {
                    host.secondView.setVisibility(4);
                }
            }
        }
    }
}
