/*
 * Settled state of an icon view: one IconSource and a stored width. getX and getY center the icon
 * inside the view's bounds. The icon's size comes from a SlidingPager's own width and height, or
 * otherwise from the drawable's bounds, and is 0 for any icon that is not a DrawableIcon.
 */
package com.mimezo.chip;

import android.graphics.drawable.Drawable;

import com.mimezo.animation3.SlidingPager;

public final class IconState implements IconChipState {
   public final IconView view;
   public int width;
   public IconSource icon;

   public IconState(IconView view, IconSource icon) {
      super();
      this.view = view;
      this.icon = icon;
   }

   /**
    * For example, bounds with left 10 and width 100 and an icon 18 wide give 10 + 50 - 9 = 51.
    */
   public final float getX() {
      return this.view.bounds.width() / 2.0F - (float)this.getWidth() / 2.0F + this.view.bounds.left;
   }

   public final float getY() {
      return this.view.bounds.height() / 2.0F - (float)this.getHeight() / 2.0F + this.view.bounds.top;
   }

   public final int getWidth() {
      IconSource icon = this.icon;
      icon = icon instanceof DrawableIcon ? (IconSource)icon : null;
      if (icon != null) {
         Drawable drawable = ((DrawableIcon)icon).drawable;
         return drawable instanceof SlidingPager ? ((SlidingPager)drawable).width : drawable.getBounds().width();
      } else {
         return 0;
      }
   }

   public final int getHeight() {
      IconSource icon = this.icon;
      icon = icon instanceof DrawableIcon ? (IconSource)icon : null;
      if (icon != null) {
         Drawable drawable = ((DrawableIcon)icon).drawable;
         return drawable instanceof SlidingPager ? ((SlidingPager)drawable).height : drawable.getBounds().height();
      } else {
         return 0;
      }
   }
}
