/*
 * Singleton muted filter flag, handing FilterFlag the mute icon, the FilterMuted title and flag
 * bit 32; equality is by class alone.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class MutedFilter extends FilterFlag {
   public static final MutedFilter instance = new MutedFilter(R.drawable.ic_sound_mute_rounded_24, R.string.FilterMuted, 32);

   public MutedFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutedFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fixed hash, consistent with every MutedFilter being equal.
      return -509665098;
   }

   @Override
   public String toString() {
      return "Muted";
   }
}
