/*
 * Animator listener for an AvatarView's overlay animation whose mode, fixed at construction, picks
 * the reaction: mode 0 clears the owner's overlayAnimator on cancel, and other modes hide the
 * avatarOverlay and clear overlayAnimator when the animation ends. Start and repeat callbacks do
 * nothing in any mode.
 */
package com.mimezo.login2;

import android.animation.Animator;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final AvatarView owner;

    public FadeAnimatorListener(AvatarView avatarView, int i) {
        this.mode = i;
        this.owner = avatarView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        int i = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                AvatarView avatarView = this.owner;
                // If overlayAnimator is already null, the overlay's visibility is left unchanged.
                if (avatarView.overlayAnimator == null) {
                    return;
                }
                // Visibility 4 is View.INVISIBLE, so the overlay is hidden but keeps its place in
                // layout.
                avatarView.avatarOverlay.setVisibility(4);
                avatarView.overlayAnimator = null;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores normal ends; only a cancel drops the reference.
                this.owner.overlayAnimator = null;
                return;
            default:
                return;
        }
    }

    private final void onStartAnimation(Animator animator) {
    }

    private final void onRepeatAnimation(Animator animator) {
    }

    private final void onFinishAnimation(Animator animator) {
    }

    private final void onCancelAnimation(Animator animator) {
    }

    private final void onPauseAnimation(Animator animator) {
    }

    private final void onResumeAnimation(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }
}
