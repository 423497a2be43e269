/*
 * Singleton hint row that FilterListAdapter2 always places last, with type HintKind.Hint.
 */
package com.mimezo.dialogfilters;

public final class HintItem implements ListRow {
   public static final HintItem INSTANCE = new HintItem();
   public static final HintKind itemType;

   @Override
   public final HintKind getType() {
      return itemType;
   }

   @Override
   public final String toString() {
      return "Hint";
   }

   @Override
   public final int hashCode() {
      // A fixed hash fits equals, which counts every HintItem as equal to every other.
      return -79795156;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof HintItem;
      }
   }

   static {
      itemType = HintKind.Hint;
   }
}
