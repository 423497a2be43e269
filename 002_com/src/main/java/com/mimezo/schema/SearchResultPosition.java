/*
 * Value of three int32 fields, msgId, date and offset, written in that order with no flags or
 * optional parts. equals compares the three fields one after another, and hashCode chains them
 * with multiplier 31. getSize is a constant because every field has a fixed width.
 */
package com.mimezo.schema;

public final class SearchResultPosition implements com.mimezo.tl2.TlPayload {
   public static final ObjectDecoder FACTORY = new ObjectDecoder(1);
   public int msgId;
   public int date;
   public int offset;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.msgId);
      stream.writeInt32(this.date);
      stream.writeInt32(this.offset);
   }

   @Override
   public final int getConstructorId() {
      return 2137295719;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchResultPosition)) {
         return false;
      } else {
         SearchResultPosition position = (SearchResultPosition)other;
         if (this.msgId != position.msgId) {
            return false;
         } else if (this.date != position.date) {
            return false;
         } else {
            return this.offset == position.offset;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, msgId 1, date 2 and offset 3 give (1 × 31 + 2) × 31 + 3 = 1026.
      return (this.msgId * 31 + this.date) * 31 + this.offset;
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return com.mimezo.core4.ToStringHelper.closeWithInt(new StringBuilder("SearchResultPosition(msgId=").append(this.msgId).append(", date=").append(this.date).append(", offset="), this.offset, ')');
   }

   @Override
   public final int getSize() {
      // Three int32 fields (12 bytes) plus the 4 bytes counted outside the body.
      return 16;
   }
}
