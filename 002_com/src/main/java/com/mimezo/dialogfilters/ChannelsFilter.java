/*
 * Singleton filter flag for channels, passing the shared broadcast icon, the FilterChannels title
 * and flag bit 8 to FilterFlag; any two instances are equal.
 */
package com.mimezo.dialogfilters;

import com.mimezo.messenger.R;

public final class ChannelsFilter extends FilterFlag {
   public static final ChannelsFilter instance = new ChannelsFilter(R.drawable.ic_channels_broadcast_24, R.string.FilterChannels, 8);

   public ChannelsFilter(int iconRes, int titleRes, int flag) {
      super(iconRes, titleRes, flag);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelsFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant hash, consistent with equals treating every ChannelsFilter alike.
      return 169072487;
   }

   @Override
   public String toString() {
      return "Broadcasts";
   }
}
