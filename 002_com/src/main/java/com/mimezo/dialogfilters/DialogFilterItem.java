/*
 * Filter-list row that wraps one FilterHolder and is typed ItemType.DialogFilter; equality and
 * hash both come from the wrapped holder.
 */
package com.mimezo.dialogfilters;

import com.mimezo.tasks2.FilterHolder;

public final class DialogFilterItem implements FilterListItem {
   public final FilterHolder filter;
   public final ItemType type;

   public DialogFilterItem(FilterHolder dialogFilter) {
      this.filter = dialogFilter;
      this.type = ItemType.DialogFilter;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DialogFilterItem)) {
         return false;
      } else {
         DialogFilterItem item = (DialogFilterItem) other;
         // Intrinsics.areEqual is Kotlin's null-tolerant equals, so a null filter on either side
         // does not throw at this point.
         return !kotlin.jvm.internal.Intrinsics.areEqual(this.filter, item.filter) ? false : true;
      }
   }

   @Override
   public ItemType getType() {
      return this.type;
   }

   @Override
   public int hashCode() {
      // Delegates to the holder's hash, matching equals, which compares holders.
      return this.filter.hashCode();
   }

   @Override
   public String toString() {
      return "DialogFilter(dialogFilter=" + this.filter + ")";
   }
}
