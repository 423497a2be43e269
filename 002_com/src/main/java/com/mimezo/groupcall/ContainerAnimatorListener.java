/*
 * Animator listener that swaps one of two child views of a StateViewHolder, and action picks its
 * role: action 0 removes a view when the animation ends, and any other value adds one when it
 * starts. For a given holder.state the two roles pick opposite views. When the state is
 * Disconnected, adding uses the progress view and removing uses the chip view; otherwise it is the
 * reverse.
 */
package com.mimezo.groupcall;

import android.animation.Animator;

import com.mimezo.content.StatusChipView;
import com.mimezo.groupcall4.ConnectionState;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ProgressView;
import com.mimezo.tasks.StateViewHolder;

public final class ContainerAnimatorListener implements Animator.AnimatorListener {
    public final StateViewHolder container;
    public final int action;

    public ContainerAnimatorListener(StateViewHolder container, int i) {
        this.action = i;
        this.container = container;
    }

    private final void ignoreA(Animator animation) {
    }

    private final void ignoreF(Animator animation) {
    }

    private final void ignoreE(Animator animation) {
    }

    private final void ignoreD(Animator animation) {
    }

    private final void ignoreC(Animator animation) {
    }

    private final void ignoreB(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator it) {
        // Only action 0 does anything at the end. The state is read here rather than at
        // construction, so it reflects any change made while the animation ran.
        switch (this.action) {
            case 0: {
                StateViewHolder holder = this.container;
                holder.removeView((ConnectionState) holder.state == ConnectionState.Disconnected ? (StatusChipView) holder.chipView : (ProgressView) holder.progressView);
                return;
            }
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator it) {
        // Any action other than 0 adds its view at the start, so that view is attached before the
        // animation's first frame.
        switch (this.action) {
            case 0:
                break;
            default: {
                StateViewHolder holder = this.container;
                holder.addView((ConnectionState) holder.state == ConnectionState.Disconnected ? (ProgressView) holder.progressView : (StatusChipView) holder.chipView, LayoutUtils.createFrame(-2, -2, 17));
                break;
            }
        }
    }
}
