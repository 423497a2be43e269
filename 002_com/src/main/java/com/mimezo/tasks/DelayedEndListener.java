/*
 * Animator end listener that depends on its type. Type 0 clears the host's currentAnimator so the
 * host sees no animation running. Any other type schedules a DeferredAction with code 18 wrapping
 * this listener on the UI thread after 5000 ms.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mimezo.helpers.DeferredAction;
import com.mimezo.tasks2.AndroidUtilities;

public final class DelayedEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final ProgressHost host;

    public DelayedEndListener(ProgressHost progressHost, int i) {
        this.type = i;
        this.host = progressHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                this.host.currentAnimator = null;
                return;
            default:
                AndroidUtilities.runOnUIThreadDelayed(new DeferredAction(18, this), 5000L);
                return;
        }
    }
}
