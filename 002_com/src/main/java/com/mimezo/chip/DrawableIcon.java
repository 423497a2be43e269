/*
 * Icon source that wraps a Drawable together with a tint, which starts at -1. ChipView, LabelState
 * and IconState read its drawable for sizing and drawing. equals and hashCode compare the drawable
 * and the tint together, so changing the tint changes the value's hash in hash-based collections.
 */
package com.mimezo.chip;

import android.graphics.drawable.Drawable;

import com.mimezo.core4.ToStringHelper;

public final class DrawableIcon implements IconSource {
   public final Drawable drawable;
   public int tint;

   public DrawableIcon(Drawable drawable) {
      super();
      this.drawable = drawable;
      this.tint = -1;
   }

   public String toString() {
      return ToStringHelper.appendAndClose(new StringBuilder("DrawableIcon(drawable=").append(this.drawable).append(", tint="), this.tint, ')');
   }

   public int hashCode() {
      return this.drawable.hashCode() * 31 + Integer.hashCode(this.tint);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DrawableIcon)) {
         return false;
      } else {
         DrawableIcon icon = (DrawableIcon)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.drawable, icon.drawable)) {
            return false;
         } else {
            return this.tint == icon.tint;
         }
      }
   }
}
