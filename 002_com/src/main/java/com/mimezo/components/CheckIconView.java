/*
 * Draws either the inherited avatar image or a check drawable, with a horizontal flip between them
 * driven by progress. setChecked writes progress, either at once or through a 250 ms animator, and
 * invalidates. onDraw reads progress on each frame to choose the scale and which face to draw. At
 * 0 the view draws exactly as its parent; at 1 it shows the full check icon.
 */
package com.mimezo.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mimezo.ui.views.AvatarImageView;

public final class CheckIconView extends AvatarImageView {
   public boolean checked;
   /**
    * Flip position: 0 shows the plain avatar, up to 0.5 the avatar shrinks, above 0.5 the check
    * grows, and 1 shows the full check.
    */
   public float progress;
   public Drawable checkDrawable;
   public ValueAnimator animator;

   @Override
   public final void onDraw(Canvas canvas) {
      float progress = this.progress;
      // With no flip in progress there is no save or scale at all.
      if (progress == 0.0F) {
         super.onDraw(canvas);
      } else {
         // Horizontal flip: the original content shrinks away, then the check icon grows in
         float scaleX;
         if (progress >= 0.5F) {
            // Both halves map onto a 0..1 width, e.g. progress 0.25 gives scaleX 0.5 for the
            // avatar and 0.75 gives 0.5 for the check, while 0.5 gives 0, so nothing is visible.
            scaleX = (progress - 0.5F) * 2.0F;
         } else {
            scaleX = 1.0F - 2.0F * progress;
         }

         // Restoring in finally keeps the scale from leaking into later drawing, even if the
         // parent's onDraw throws.
         int saveCount = canvas.save();

         try {
            canvas.scale(scaleX, 1.0F, (float)canvas.getWidth() / 2.0F, (float)canvas.getHeight() / 2.0F);
            if (this.progress >= 0.5F) {
               Drawable drawable = this.checkDrawable;
               if (drawable != null) {
                  // The check is fitted as a centered square of the shorter side, e.g. a 100x60
                  // canvas gives size 60, left 20, top 0.
                  int size = canvas.getWidth();
                  int height = canvas.getHeight();
                  if (size > height) {
                     size = height;
                  }

                  int left = (canvas.getWidth() - size) / 2;
                  int top = (canvas.getHeight() - size) / 2;
                  drawable.setBounds(left, top, size + left, size + top);
                  drawable.draw(canvas);
               }
            } else {
               super.onDraw(canvas);
            }
         } finally {
            canvas.restoreToCount(saveCount);
         }
      }
   }

   public final void setChecked(boolean checked, boolean animated) {
      // Repeating the current state does nothing, so a running animation continues untouched.
      if (this.checked != checked) {
         ValueAnimator animator = this.animator;
         if (animator != null) {
            // Cancelling first stops an old animator from writing progress at the same time as the
            // new one.
            animator.cancel();
         }

         this.checked = checked;
         if (!animated) {
            float target;
            if (checked) {
               target = 1.0F;
            } else {
               target = 0.0F;
            }

            this.progress = target;
            this.invalidate();
         } else {
            if (checked) {
               // Starting from the current progress lets a reversal mid-flip turn back smoothly
               // instead of jumping.
               animator = ValueAnimator.ofFloat(new float[]{this.progress, 1.0F});
            } else {
               animator = ValueAnimator.ofFloat(new float[]{this.progress, 0.0F});
            }

            this.animator = animator;
            if (animator != null) {
               animator.addUpdateListener(a -> {
                  this.progress = (float) a.getAnimatedValue();
                  invalidate();
               });
               animator.setDuration(250L);
               animator.start();
            }
         }

      }
   }

   public CheckIconView(Context context, boolean flag) {
      super(context);
   }
}
