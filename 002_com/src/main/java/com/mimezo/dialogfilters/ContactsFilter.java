/*
 * Singleton filter flag for contacts, handing FilterFlag the default user icon, the FilterContacts
 * title and flag bit 1; all instances compare equal.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class ContactsFilter extends FilterFlag {
   public static final ContactsFilter instance = new ContactsFilter(R.drawable.ic_user_default_24, R.string.FilterContacts, 1);

   public ContactsFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContactsFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A constant hash keeps equal instances in the same bucket, as equals requires.
      return 2135222568;
   }

   @Override
   public String toString() {
      return "Contacts";
   }
}
