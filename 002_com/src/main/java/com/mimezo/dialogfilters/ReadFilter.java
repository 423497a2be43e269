/*
 * Singleton read filter flag, handing FilterFlag the check icon, the FilterRead title and flag bit
 * 64; every instance equals every other.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class ReadFilter extends FilterFlag {
   public static final ReadFilter instance = new ReadFilter(R.drawable.ic_message_check_rounded_24, R.string.FilterRead, 64);

   public ReadFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fixed hash, consistent with equality by class alone.
      return -1263233813;
   }

   @Override
   public String toString() {
      return "Read";
   }
}
