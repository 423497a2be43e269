/*
 * Settled chip content: optional text, an optional icon and a cached width that ChipView fills in
 * from computeWidth. The getters place content inside the owning view's bounds: getCenterOffset
 * centers a label of that width, and getTextX gives the start of the icon-and-text group for LTR
 * or RTL. Icons other than DrawableIcon report zero size.
 */
package com.mimezo.chip;

import android.graphics.drawable.Drawable;

import com.mimezo.animation3.SlidingPager;
import com.mimezo.messenger.LocaleController;

public final class LabelState implements ChipState {
   public final ChipView view;
   public int width;
   public String text;
   public IconSource icon;

   public LabelState(ChipView view, String text, IconSource icon) {
      super();
      this.view = view;
      this.text = text;
      this.icon = icon;
   }

   /**
    * For example, a view 200 wide and a label 106 wide give an offset of 100 - 53 = 47.
    */
   public final float getCenterOffset() {
      return this.view.bounds.width() / 2.0F - (float)this.width / 2.0F;
   }

   public final int getIconWidth() {
      IconSource icon = this.icon;
      icon = icon instanceof DrawableIcon ? (IconSource)icon : null;
      if (icon != null) {
         Drawable drawable = ((DrawableIcon)icon).drawable;
         return drawable instanceof SlidingPager ? ((SlidingPager)drawable).width : drawable.getBounds().width();
      } else {
         return 0;
      }
   }

   public final int getIconHeight() {
      IconSource icon = this.icon;
      icon = icon instanceof DrawableIcon ? (IconSource)icon : null;
      if (icon != null) {
         Drawable drawable = ((DrawableIcon)icon).drawable;
         return drawable instanceof SlidingPager ? ((SlidingPager)drawable).height : drawable.getBounds().height();
      } else {
         return 0;
      }
   }

   /**
    * In RTL the returned x is where the icon starts, with its right edge at right - inset -
    * offset, and ChipView draws the text leftward from that point.
    */
   public final float getTextX() {
      float x;
      if (LocaleController.isRTL) {
         ChipView view = this.view;
         x = view.bounds.right - (float)this.getIconWidth() - view.inset - this.getCenterOffset();
      } else {
         ChipView view = this.view;
         x = view.bounds.left + view.inset + this.getCenterOffset();
      }

      return x;
   }
}
