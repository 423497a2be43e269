/*
 * Animation-end handler for an AvatarView's property animator. In mode 0 it hides the view unless
 * keepVisible is set; in every mode it removes itself from owner.animate(), so later animations on
 * that view don't call it again.
 */
package com.mimezo.call2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mimezo.tasks.AvatarView;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final AvatarView owner;

    public VisibilityAnimatorListener(final AvatarView owner, final int i) {
        super ();
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        switch (this.mode) {
            case 0: {
                if (!this.owner.keepVisible) {
                    this.owner.setVisibility (View.GONE);
                }
                this.owner.animate ().setListener (null);
                break;
            }
            default: {
                this.owner.animate ().setListener (null);
            }
        }
    }
}
