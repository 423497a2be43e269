/*
 * A listener whose type chooses what it does on animation events. Type 0 clears qrCodeView.state
 * when the animation is cancelled. Any other type, when the animation ends, hides the QrCodeView
 * logo and clears the state. Start and repeat events do nothing.
 */
package com.mimezo.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.mimezo.login2.ThemedView;

public final class ModeAnimatorListener implements Animator.AnimatorListener {
   public final int type;
   public final QrCodeView qrCodeView;

   public ModeAnimatorListener(QrCodeView qrCodeView, int type) {
      this.type = type;
      this.qrCodeView = qrCodeView;
   }

   private final void handleCancelEvent(Animator animator) {
   }

   private final void handleEndAlt(Animator animator) {
   }

   private final void handleEndEvent(Animator animator) {
   }

   private final void handleRepeatEvent(Animator animator) {
   }

   private final void handleStartAlt(Animator animator) {
   }

   private final void handleStartEvent(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch(this.type) {
      case 0:
         this.qrCodeView.state = null;
      default:
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
      case 0:
         break;
      default:
         QrCodeView view = this.qrCodeView;
         // The logo is hidden only while a state is still set, so a second end callback after the
         // state was cleared changes nothing.
         if ((AnimatorSet)view.state == null) {
            break;
         }

         ((ThemedView) view.logo).setVisibility(View.INVISIBLE);
         view.state = null;
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
