/*
 * Update carrying a 64-bit channelId plus int32 id and forwards, written in that order; getId and
 * getForwards expose the two ints. equals checks the fields in the same order as writeBody.
 * hashCode folds the long by XOR of its halves before chaining with 31.
 */
package com.mimezo.schema;

public final class UpdateChannelMessageForwards implements Update2 {
   public static final ObjectFactory FACTORY = new ObjectFactory(16);
   public long channelId;
   public int id;
   public int forwards;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.channelId);
      stream.writeInt32(this.id);
      stream.writeInt32(this.forwards);
   }

   public final int getForwards() {
      return this.forwards;
   }

   @Override
   public final int getConstructorId() {
      return -761649164;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateChannelMessageForwards)) {
         return false;
      } else {
         UpdateChannelMessageForwards update = (UpdateChannelMessageForwards)other;
         if (this.channelId != update.channelId) {
            return false;
         } else if (this.id != update.id) {
            return false;
         } else {
            return this.forwards == update.forwards;
         }
      }
   }

   public final int getId() {
      return this.id;
   }

   @Override
   public final int hashCode() {
      long channelId = this.channelId;
      // For example, channelId 7, id 1 and forwards 2 give (7 × 31 + 1) × 31 + 2 = 6760. The XOR
      // fold leaves 7 unchanged because its high half is zero.
      return ((int)(channelId ^ channelId >>> 32) * 31 + this.id) * 31 + this.forwards;
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return com.mimezo.core4.ToStringHelper.closeWithInt(new StringBuilder("UpdateChannelMessageForwards(channelId=").append(this.channelId).append(", id=").append(this.id).append(", forwards="), this.forwards, ')');
   }

   @Override
   public final int getSize() {
      // 8 for channelId plus 4 each for id and forwards, with 4 more counted outside the body.
      return 20;
   }
}
