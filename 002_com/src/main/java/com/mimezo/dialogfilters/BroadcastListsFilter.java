/*
 * Singleton filter flag for broadcast lists: FilterFlag gets the broadcast icon, the
 * FilterBroadcasts title and flag value 512, and equality is by class alone.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class BroadcastListsFilter extends FilterFlag {
   /**
    * 512 is a single bit, distinct from the values 1, 2, 4, 8, 32 and 64 used by the other flag
    * classes here.
    */
   public static final BroadcastListsFilter instance = new BroadcastListsFilter(R.drawable.ic_channels_broadcast_24, R.string.FilterBroadcasts, 512);

   public BroadcastListsFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BroadcastListsFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1576554391;
   }

   @Override
   public String toString() {
      return "BroadcastLists";
   }
}
