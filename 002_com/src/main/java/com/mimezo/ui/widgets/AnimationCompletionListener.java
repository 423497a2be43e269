/*
 * Adapts an Action to Animator.AnimatorListener so that the action runs when an animation ends.
 * Both onAnimationEnd overloads, with and without the isReverse flag, run the action. The cancel,
 * repeat and start callbacks only check that the animator is non-null.
 */
package com.mimezo.ui.widgets;

import android.animation.Animator;

import com.mimezo.callbacks2.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCompletionListener implements Animator.AnimatorListener {
    /**
     * Runs once per end notification that it receives, and its return value is discarded.
     */
    public final Action callback;

    public AnimationCompletionListener(Action action) {
        this.callback = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.callback.run();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        this.callback.run();
    }
}
