/*
 * Update reporting that a user was removed from a chat, with the chat id, user id and version.
 * They are written as two 64-bit values followed by a 32-bit version. All fields are fixed width,
 * so getSize is a constant. equals compares all three fields, and hashCode folds them in the same
 * order.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateChatParticipantDelete implements Update2 {
   public static final ObjectFactory FACTORY = new ObjectFactory(28);
   public long chatId;
   public long userId;
   public int version;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The order chatId, userId, version is the wire layout that getSize's constant assumes.
      stream.writeInt64(this.chatId);
      stream.writeInt64(this.userId);
      stream.writeInt32(this.version);
   }

   public long getUserId() {
      return this.userId;
   }

   public int getVersion() {
      return this.version;
   }

   @Override
   public int getConstructorId() {
      return -483443337;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateChatParticipantDelete)) {
         return false;
      } else {
         UpdateChatParticipantDelete that = (UpdateChatParticipantDelete)other;
         if (this.chatId != that.chatId) {
            return false;
         } else if (this.userId != that.userId) {
            return false;
         } else {
            return this.version == that.version;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each long's halves are xored into an int before combining. Example: chatId 10, userId 20
      // and version 1 give (10*31+20)*31+1 = 10231.
      return ((int)(this.chatId ^ this.chatId >>> 32) * 31 + (int)(this.userId ^ this.userId >>> 32)) * 31 + this.version;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   public long getChatId() {
      return this.chatId;
   }

   @Override
   public String toString() {
      return ToStringHelper.appendIntClosing(
         new StringBuilder("UpdateChatParticipantDelete(chatId=").append(this.chatId).append(", userId=")
            .append(this.userId).append(", version="), this.version, ')'
      );
   }

   @Override
   public int getSize() {
      // The total is a 4-byte id, two 8-byte ids and a 4-byte version.
      return 24;
   }
}
