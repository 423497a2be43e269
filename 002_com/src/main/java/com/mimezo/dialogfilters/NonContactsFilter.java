/*
 * Singleton filter flag for non-contacts, giving FilterFlag the question icon, the
 * FilterNonContacts title and flag bit 2; all instances compare equal.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class NonContactsFilter extends FilterFlag {
   public static final NonContactsFilter instance = new NonContactsFilter(R.drawable.ic_question_default_24, R.string.FilterNonContacts, 2);

   public NonContactsFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NonContactsFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant hash, as equals ignores everything but the class.
      return -280453813;
   }

   @Override
   public String toString() {
      return "NonContacts";
   }
}
