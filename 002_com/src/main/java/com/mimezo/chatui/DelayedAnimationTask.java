/*
 * Runnable that opens a list cell with an animation in two stages chosen by mode. Mode 0 only
 * reposts an identical task in mode 1 after 50 ms. Mode 1 fetches the cell at index from the
 * owner's fragment and, when shouldAnimate is set, starts and then finishes the animation on it
 * using the stored target, pivot and listener.
 */
package com.mimezo.chatui;

import com.mimezo.animation.AnimationListener;
import com.mimezo.animation.AnimatorHelper;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks.ViewTarget;
import com.mimezo.ui2.RecycleCell;

public final class DelayedAnimationTask implements Runnable {

    public final ListHost owner;
    public final int index;
    public final boolean shouldAnimate;
    public final ViewTarget target;
    public final float pivotX;
    public final float pivotY;
    public final AnimationListener listener;

    @Override
    public final void run() {
        // Only 0 means "schedule"; any other mode value runs the cell stage.
        switch (mode) {
            case 0: {
                // Copies every field into the new task and changes only the mode, so the delayed
                // run sees the same inputs.
                AndroidUtilities.runDelayed(new DelayedAnimationTask(owner, index, shouldAnimate, target, pivotX, pivotY, listener, 1), 50L);
                break;
            }
            default: {
                // The cell is obtained even when no animation follows.
                final RecycleCell recycleCell = owner.fragment.obtainCell(index, true);
                if (shouldAnimate) {
                    final BaseFragment fragment = owner.fragment;
                    final int currentAccount = fragment.currentAccount;
                    // Passes the fragment's current account and a fixed last argument of 1; finish
                    // is called right after start.
                    AnimatorHelper.start(fragment, target, recycleCell, null, pivotX, pivotY, listener, currentAccount, 1);
                    AnimatorHelper.finish();
                }
                break;
            }
        }
    }

    public DelayedAnimationTask(final ListHost owner, final int index, final boolean shouldAnimate, final ViewTarget target, final float pivotX, final float pivotY, final AnimationListener listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.shouldAnimate = shouldAnimate;
        this.target = target;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.listener = listener;
    }

    /**
     * Picks the stage in run; fixed at construction.
     */
    public final int mode;
}
