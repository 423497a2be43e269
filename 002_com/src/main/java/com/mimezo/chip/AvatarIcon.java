/*
 * Icon source that carries a TlType avatar and a size fixed when the icon is built. Equality,
 * hashing and toString use only the avatar and the size, so assigning imageReceiver never changes
 * them.
 */
package com.mimezo.chip;

import com.mimezo.messenger.ImageReceiver;
import com.mimezo.support.DensityUtils;
import com.mimezo.net.TlType;
import com.mimezo.core4.ToStringHelper;

public final class AvatarIcon implements IconSource {
   public final TlType avatar;
   public final int avatarSize;
   public ImageReceiver imageReceiver;

   public AvatarIcon(TlType avatar) {
      super();
      // The size is converted once from 24dp, so it follows the device's screen density.
      int size = DensityUtils.dpToPxInt(24);
      this.avatar = avatar;
      this.avatarSize = size;
   }

   public String toString() {
      return ToStringHelper.appendAndClose(new StringBuilder("AvatarIcon(tlType=").append(this.avatar).append(", avatarSize="), this.avatarSize, ')');
   }

   public int hashCode() {
      // Combines both compared fields as avatar hash * 31 + size, which keeps hashCode consistent
      // with equals.
      return this.avatar.hashCode() * 31 + Integer.hashCode(this.avatarSize);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AvatarIcon)) {
         return false;
      } else {
         AvatarIcon icon = (AvatarIcon)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, icon.avatar)) {
            return false;
         } else {
            return this.avatarSize == icon.avatarSize;
         }
      }
   }
}
