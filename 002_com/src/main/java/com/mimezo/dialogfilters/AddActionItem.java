/*
 * Singleton row for the filter list's add action, typed ItemType.ActionAdd; equality is by class
 * alone, so hashCode is a constant.
 */
package com.mimezo.dialogfilters;

public final class AddActionItem implements FilterListItem {
   public static final ItemType type;
   public static final AddActionItem instance = new AddActionItem();

   static {
      type = ItemType.ActionAdd;
   }

   @Override
   public ItemType getType() {
      // The static field is read at call time, so this returns ActionAdd even though instance is
      // built before the static block assigns type.
      return type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddActionItem)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1472068841;
   }

   @Override
   public String toString() {
      return "ActionAdd";
   }
}
