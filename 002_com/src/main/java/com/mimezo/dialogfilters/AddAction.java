/*
 * Singleton list row for the add-chats entry, with type HintKind.ActionAdd. FilterListAdapter2
 * turns that type's ordinal into a view type.
 */
package com.mimezo.dialogfilters;

public final class AddAction implements ListRow {
   public static final AddAction INSTANCE = new AddAction();
   public static final HintKind itemType;

   @Override
   public final HintKind getType() {
      return itemType;
   }

   @Override
   public final String toString() {
      return "ActionAdd";
   }

   @Override
   public final int hashCode() {
      // A fixed hash fits equals, which counts every AddAction as equal to every other.
      return -1513914362;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof AddAction;
      }
   }

   static {
      itemType = HintKind.ActionAdd;
   }
}
