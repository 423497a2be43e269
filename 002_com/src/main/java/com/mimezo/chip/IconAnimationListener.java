/*
 * Animator listener for IconTransitionState. When built with animated set to true, it starts the
 * target icon's drawable as soon as the transition animator starts, provided that drawable is
 * Animatable. A target that is not a DrawableIcon is ignored, and the other callbacks do nothing.
 */
package com.mimezo.chip;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class IconAnimationListener implements Animator.AnimatorListener {
   public final boolean animated;
   public final IconTransitionState state;

   public IconAnimationListener(boolean animated, IconTransitionState state) {
      super();
      this.animated = animated;
      this.state = state;
   }

   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
      // With animated set to false, the target drawable is not started here, even if it is
      // Animatable.
      if (this.animated) {
         IconSource icon = this.state.to.icon;
         Animatable animatable = null;
         DrawableIcon drawableIcon;
         if (icon instanceof DrawableIcon) {
            drawableIcon = (DrawableIcon)icon;
         } else {
            drawableIcon = null;
         }

         if (drawableIcon != null) {
            Drawable drawable = drawableIcon.drawable;
            if (drawable instanceof Animatable) {
               animatable = (Animatable)drawable;
            }

            if (animatable != null) {
               animatable.start();
            }
         }
      }

   }
}
