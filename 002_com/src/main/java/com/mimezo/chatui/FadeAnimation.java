/*
 * Item animator for a chat list with 220 ms add, move and remove durations and no delays. When any
 * pending add, remove, change or move exists, it also runs a 220 ms 0-to-1 value animator whose
 * updates go to an AnimatorUpdateHandler, and it opens a transition on the host's transition
 * manager. endAnimations closes that transition by its stored id before the base animations end.
 */
package com.mimezo.chatui;

import android.animation.ValueAnimator;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.recycler.BaseItemAnimator;

public final class FadeAnimation extends BaseItemAnimator {
   public final ChatFragment host;
   /**
    * Holds -1 until the first transition is begun, then the id returned by beginTransition, which
    * is passed back into both beginTransition and endTransition.
    */
   public int transitionId = -1;

   public FadeAnimation(ChatFragment host) {
      this.host = host;
   }

   @Override
   public final void endAnimations() {
      // Ending animations here also ends the host transition.
      this.host.getTransitionManager().endTransition(this.transitionId);
      super.endAnimations();
   }

   @Override
   public final long getAddDuration() {
      return 220L;
   }

   @Override
   public final long getDelay(long totalWaitTime, long durationTillSchedule, long totalDuration) {
      return 0L;
   }

   @Override
   public final long getMoveDuration() {
      return 220L;
   }

   @Override
   public final long getRemoveDelay() {
      return 0L;
   }

   @Override
   public final long getRemoveDuration() {
      return 220L;
   }

   @Override
   public final void runPendingAnimations() {
      boolean noAdd = this.addedItems.isEmpty();
      boolean hasNoRemoves = this.removedItems.isEmpty();
      // Each flag is true when its list is empty, whatever its name says, so the block below runs
      // when at least one of the four lists has entries.
      boolean hasUpdates = this.changedItems.isEmpty();
      boolean hasChanges = this.movedItems.isEmpty();
      if (!noAdd || !hasNoRemoves || !hasChanges || !hasUpdates) {
         ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
         animator.addUpdateListener(new AnimatorUpdateHandler(21, this));
         animator.setDuration(220L);
         animator.start();
         // The returned id replaces the stored one, so a later endAnimations ends this newest
         // transition.
         this.transitionId = this.host.getTransitionManager().beginTransition(this.transitionId, null, true);
      }

      super.runPendingAnimations();
   }
}
