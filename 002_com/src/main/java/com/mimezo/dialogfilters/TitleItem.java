/*
 * Singleton heading row of the filter list, typed ItemType.Title; its ordinal 0 makes the adapter
 * build the FilterChoose chip.
 */
package com.mimezo.dialogfilters;

public final class TitleItem implements FilterListItem {
   public static final ItemType type;
   public static final TitleItem instance = new TitleItem();

   static {
      type = ItemType.Title;
   }

   @Override
   public ItemType getType() {
      // The static field is read at call time, so this yields Title even though instance is
      // created before the static block sets type.
      return type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TitleItem)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1219691292;
   }

   @Override
   public String toString() {
      return "Title";
   }
}
