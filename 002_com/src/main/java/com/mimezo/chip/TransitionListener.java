/*
 * Finishes a TransitionState: it stops the outgoing label's icon animation, sets the ChipView's
 * state to the target LabelState and redraws. TransitionState registers two instances, one per
 * mode, so one of them completes the switch whichever way the animator stops, including the cancel
 * that animateTo$default issues before starting a new transition.
 */
package com.mimezo.chip;

import android.animation.Animator;

import com.mimezo.support.DrawableRenderer;

public final class TransitionListener implements Animator.AnimatorListener {
   public final int mode;
   public final TransitionState state;
   public final ChipView view;

   public TransitionListener(TransitionState state, ChipView view, int mode) {
      super();
      this.mode = mode;
      this.state = state;
      this.view = view;
   }

   // Mode 0 finishes the transition on cancel, any other mode on end.
   public void onAnimationCancel(Animator animator) {
      // Android also reports end after cancel, so on cancel both instances run and each assigns
      // the same target state.
      switch (this.mode) {
         case 0:
            IconSource fromIcon = this.state.from.icon;
            DrawableIcon drawableIcon;
            if (fromIcon instanceof DrawableIcon) {
               drawableIcon = (DrawableIcon)fromIcon;
            } else {
               drawableIcon = null;
            }

            if (drawableIcon != null) {
               DrawableRenderer.stopAnimation(drawableIcon);
            }

            // After this, getCurrentState returns the target directly, and onMeasure reads its
            // stored width.
            this.view.state = (ChipState)this.state.to;
            this.view.invalidate();
            return;
         default:
            return;
      }
   }

   /**
    * Normal completion path, reached when the animator finishes; the old icon is stopped before
    * the view switches to the target.
    */
   public void onAnimationEnd(Animator animator) {
      switch (this.mode) {
         case 0:
            break;
         default:
            IconSource fromIcon = this.state.from.icon;
            DrawableIcon drawableIcon;
            if (fromIcon instanceof DrawableIcon) {
               drawableIcon = (DrawableIcon)fromIcon;
            } else {
               drawableIcon = null;
            }

            if (drawableIcon != null) {
               DrawableRenderer.stopAnimation(drawableIcon);
            }

            this.view.state = (ChipState)this.state.to;
            this.view.invalidate();
            break;
      }
   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
   }
}
