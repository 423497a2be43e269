/*
 * Animated move of an icon view from one IconState to another over 350ms. The animator runs a
 * float from 0 to 1 and passes each frame to an AnimatorUpdateHandler. Two IconTransitionListeners
 * move the view to the target on end or cancel, and an IconAnimationListener may start the
 * target's drawable. startWidth begins as the source width.
 */
package com.mimezo.chip;

import android.animation.ValueAnimator;

import com.mimezo.calls.ui.AnimatorUpdateHandler;

public final class IconTransitionState implements IconChipState {
   public final IconState from;
   public final IconState to;
   public float progress;
   public final ValueAnimator animator;
   public int startWidth;

   public IconTransitionState(IconView view, IconState from, IconState to, boolean animated) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "currentState");
      this.from = from;
      this.to = to;
      this.startWidth = from.width;
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.setDuration(350L);
      animator.addUpdateListener(new AnimatorUpdateHandler(this, animator, view, 4));
      animator.addListener(new IconTransitionListener(this, view, 1));
      animator.addListener(new IconTransitionListener(this, view, 0));
      animator.addListener(new IconAnimationListener(animated, this));
      this.animator = animator;
   }
}
