/*
 * Records an admin-log action that replaced a sticker set, holding the previous and the new value.
 * writeBody emits them in that order after the constructor id handled by write. getSize, equals,
 * hashCode and toString all work from the same two fields, and the hash weighs the previous value
 * by 31 so the two fields are not interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionChangeStickerSet implements ChannelAdminLogEventAction {
   public static final ObjectCodec FACTORY = new ObjectCodec(29);
   public InputDialogPeer prevStickerset;
   public InputDialogPeer newStickerset;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The previous value goes out before the new one. Both must be non-null, since each is
      // written directly.
      this.prevStickerset.write(stream);
      this.newStickerset.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -1312568665;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelAdminLogEventActionChangeStickerSet)) {
         return false;
      } else {
         ChannelAdminLogEventActionChangeStickerSet that = (ChannelAdminLogEventActionChangeStickerSet)other;
         if (!Intrinsics.areEqual((Object)this.prevStickerset, (Object)that.prevStickerset)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.newStickerset, (Object)that.newStickerset)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: a previous hash of 2 and a new hash of 5 give 2*31+5 = 67. Swapping the values
      // gives 5*31+2 = 157.
      return this.newStickerset.hashCode() + this.prevStickerset.hashCode() * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder bld = new StringBuilder("ChannelAdminLogEventActionChangeStickerSet(prevStickerset=").append(this.prevStickerset);
      bld.append(", newStickerset=").append(this.newStickerset).append(')');
      return bld.toString();
   }

   @Override
   public int getSize() {
      // Null fields count as zero bytes and the added 4 is the constructor id, so parts of 8 and
      // 12 bytes give 24.
      int size = prevStickerset != null ? prevStickerset.getSize() : 0;
      size += 4;
      return size + (newStickerset != null ? newStickerset.getSize() : 0);
   }
}
