package com.mimezo.dialogfilters;

import kotlin.jvm.internal.Intrinsics;

/**
 * A flag item that was added (added is true) or removed.
 */
public final class FlagChange extends Change {
   public final FlagItem item;
   public final boolean added;

   public FlagChange(FlagItem item, boolean added) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
      this.added = added;
   }

   @Override
   public final boolean isAdded() {
      return this.added;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Flag(item=");
      builder.append(this.item);
      builder.append(", added=");
      return builder.append(this.added).append(')').toString();
   }

   @Override
   public final int hashCode() {
      // equals compares the item, and that compares only its flag, so hashing item.flag keeps
      // equal changes hashing equal.
      int itemHash = this.item.flag.hashCode();
      int addedHash;
      if (this.added) {
         // 1231 and 1237 are what Boolean.hashCode gives for true and false.
         addedHash = 1231;
      } else {
         addedHash = 1237;
      }

      return itemHash * 31 + addedHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FlagChange)) {
            return false;
         }

         FlagChange change = (FlagChange) other;
         if (!Intrinsics.areEqual(this.item, change.item)) {
            return false;
         }

         if (this.added != change.added) {
            return false;
         }
      }

      return true;
   }
}
