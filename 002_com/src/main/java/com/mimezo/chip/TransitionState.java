/*
 * Animated change of a ChipView from one LabelState to another over 350ms. The animator runs a
 * float from 0 to 1 and passes each frame to an AnimatorUpdateHandler. Two TransitionListeners
 * settle the view on the target on end or cancel, and an IndexedAnimatorListener is also attached.
 * startWidth begins at the source label's width and is what onMeasure reads during the transition.
 */
package com.mimezo.chip;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.mimezo.calls.ui.AnimatorUpdateHandler;
import com.mimezo.listeners.IndexedAnimatorListener;
import com.mimezo.messenger.LocaleController;

public final class TransitionState implements ChipState {
   public final ChipView view;
   public final LabelState from;
   public final LabelState to;
   public float progress;
   public final ValueAnimator animator;
   public int startWidth;

   public TransitionState(ChipView view, LabelState from, LabelState to) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "currentState");
      this.view = view;
      this.from = from;
      this.to = to;
      this.startWidth = from.width;
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.setDuration(350L);
      animator.addUpdateListener(new AnimatorUpdateHandler(this, animator, view, 3));
      animator.addListener(new TransitionListener(this, view, 1));
      animator.addListener(new TransitionListener(this, view, 0));
      animator.addListener(new IndexedAnimatorListener(3, this));
      this.animator = animator;
   }

   /**
    * Scales the icon's centered x by fraction, then clamps it: never left of limit in LTR, never
    * right of it in RTL. For bounds with left 0 and width 100 and an 18px icon, (50 - 9) * 0.75 =
    * 30.75, and with limit 16 LTR returns 30.75.
    */
   public final float getIconX(float fraction, float limit, int iconWidth) {
      RectF bounds = this.view.bounds;
      float x = (bounds.width() / 2.0F + bounds.left - (float)iconWidth / 2.0F) * fraction;
      return LocaleController.isRTL ? Math.min(x, limit) : Math.max(x, limit);
   }
}
