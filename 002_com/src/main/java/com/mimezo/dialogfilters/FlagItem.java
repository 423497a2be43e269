package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flag row of FilterEditAdapter. Equality and hash use only the flag, so two items for the same
 * flag are equal.
 */
public final class FlagItem implements ListItem {
   public final FilterFlag flag;
   public final SectionKind itemType;

   /**
    * flag must not be null, because hashCode calls it directly.
    */
   public FlagItem(FilterFlag flag) {
      this.flag = flag;
      this.itemType = SectionKind.DialogFilterFlag;
   }

   @Override
   public final SectionKind getType() {
      return this.itemType;
   }

   @Override
   public final String toString() {
      return "Flag(flag=" + this.flag + ')';
   }

   @Override
   public final int hashCode() {
      return this.flag.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FlagItem)) {
            return false;
         }

         FlagItem item = (FlagItem) other;
         if (!Intrinsics.areEqual(this.flag, item.flag)) {
            return false;
         }
      }

      return true;
   }
}
