/*
 * Chat participant entry holding a user id, an inviter id and a join date. It is written as two
 * 64-bit values followed by one 32-bit value. getValue exposes userId as the entry's long value.
 * Every field is fixed width, so getSize is a constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ChatParticipantItem implements LongValueSource {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(28);
   public long userId;
   public long inviterId;
   public int date;

   /**
    * The arguments arrive as date, userId, inviterId, which is not the order they are written in.
    * Check call sites before reordering.
    */
   public ChatParticipantItem(int date, long userId, long inviterId) {
      this.userId = userId;
      this.inviterId = inviterId;
      this.date = date;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The wire order is userId, inviterId, then date, and getSize assumes exactly these three
      // fixed-width writes.
      stream.writeInt64(this.userId);
      stream.writeInt64(this.inviterId);
      stream.writeInt32(this.date);
   }

   @Override
   public long getValue() {
      return this.userId;
   }

   public int getDate() {
      return this.date;
   }

   @Override
   public int getConstructorId() {
      return -1070776313;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatParticipantItem)) {
         return false;
      } else {
         ChatParticipantItem that = (ChatParticipantItem)other;
         if (this.userId != that.userId) {
            return false;
         } else if (this.inviterId != that.inviterId) {
            return false;
         } else {
            return this.date == that.date;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each long is folded to an int by xoring its high and low halves, then combined as
      // (user*31+inviter)*31+date. Example: userId 1, inviterId 2 and date 3 give (31+2)*31+3 =
      // 1026.
      return ((int)(this.userId ^ this.userId >>> 32) * 31 + (int)(this.inviterId ^ this.inviterId >>> 32)) * 31 + this.date;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder bld = new StringBuilder("ChatParticipantItem(userId=").append(this.userId).append(", inviterId=");
      return ToStringHelper.appendIntClosing(bld.append(this.inviterId).append(", date="), this.date, ')');
   }

   @Override
   public int getSize() {
      // The total is 4 for the id, plus 8 and 8 for the two longs, plus 4 for the date.
      return 24;
   }

   public ChatParticipantItem() {
      // All three fields start at zero.
      this(0, 0L, 0L);
   }
}
