/*
 * Settles a SlidingPanel when one of its animators ends. The mode chosen at construction decides
 * how the panel's state is put right. Every mode first reports the finish to the
 * NotificationCenter of account index id, passing the panel's animationIndex. Only the animator
 * still stored in owner.currentAnimation can clear that field, so an animator that was replaced
 * ends without undoing the newer one's state.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final int mode;
    public final SlidingPanel owner;
    public final int id;

    public AnimatorEndListener2(SlidingPanel panel, int iv, int mode) {
        super();
        this.mode = mode;
        this.owner = panel;
        this.id = iv;
    }

    @Override
    public final void onAnimationEnd(Animator animator1) {
        switch (mode) {
            case 0:
                com.mimezo.tasks2.NotificationCenter.getInstance(id).onAnimationFinish(owner.animationIndex);
                // In mode 0 the panel is set GONE first. A pending show then wins over a pending
                // close, and both flags are cleared afterwards so each request runs only once.
                if ((owner.currentAnimation != null) && (owner.currentAnimation.equals(animator1))) {
                    owner.setVisibility(View.GONE);
                    owner.currentAnimation = null;

                    if (owner.pendingShow) {
                       owner.show(false, false);
                    }
                    else if (owner.pendingClose) {
                        owner.close(false);
                    }

                    owner.pendingShow = false;
                    owner.pendingClose = false;
                }
                return;
            case 1:
                com.mimezo.tasks2.NotificationCenter.getInstance(id).onAnimationFinish(owner.animationIndex);
                if ((owner.currentAnimation != null) && (owner.currentAnimation.equals(animator1))) {
                    owner.currentAnimation = null;
                    // Mode 1 clears closing before calling show(false, false), so show no longer
                    // sees the panel as closing.
                    owner.closing = false;
                    owner.show(false, false);
                }
                return;
            default:
                com.mimezo.tasks2.NotificationCenter.getInstance(id).onAnimationFinish(owner.animationIndex);
                if ((owner.currentAnimation != null) && (owner.currentAnimation.equals(animator1))) {
                    owner.currentAnimation = null;
                }
                if (owner.pendingShow) {
                    owner.show(false, false);
                }
                else if (owner.pendingClose) {
                    owner.close(false);
                }
                owner.pendingShow = false;
                owner.pendingClose = false;
                owner.updateLayout();
        }
    }
}
