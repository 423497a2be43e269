/*
 * Holds a chat id, a list of participant objects and a version, and encodes them as the id, a
 * vector of participants, then the version. getSize sums 12 fixed bytes, an 8-byte vector header
 * plus each participant's own size, and 4 more bytes for the version. The no-argument constructor
 * starts with version 0, chat id 0 and an empty list.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;

public final class ChatParticipantsItem implements ChatParticipants {
   public static final TypedObjectFactory CREATOR;
   public final long chatId;
   /**
    * The list reference is final but its contents can change; each element is cast to TlObject
    * when written and sized, so it must hold only TlObject values.
    */
   public final ArrayList participants;
   /**
    * version is the only mutable field; it is written last and added directly into hashCode.
    */
   public int version;

   public ChatParticipantsItem() {
      this(0, 0L, new ArrayList());
   }

   public ChatParticipantsItem(int version, long chatId, ArrayList participants) {
      this.chatId = chatId;
      this.participants = participants;
      this.version = version;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.chatId);
      // vector header, then each participant
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.participants);

      // Each element is written by its own write method, in list order, after the header from
      // writeVectorHeader.
      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      stream.writeInt32(this.version);
   }

   @Override
   public int getConstructorId() {
      return 1018991608;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatParticipantsItem)) {
         return false;
      } else {
         ChatParticipantsItem that = (ChatParticipantsItem)other;
         if (this.chatId != that.chatId) {
            return false;
         } else if (!Intrinsics.areEqual(this.participants, that.participants)) {
            return false;
         } else {
            return this.version == that.version;
         }
      }
   }

   @Override
   public long getId() {
      return this.chatId;
   }

   @Override
   public int hashCode() {
      long chatId = this.chatId;
      // Folds the 64-bit chat id into 32 bits by XOR of its high and low halves, as Long.hashCode
      // does.
      int chatIdHash = (int)(chatId ^ chatId >>> 32);
      return ToStringAndHash.addHash(this.participants, chatIdHash * 31, 31) + this.version;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      long chatId = this.chatId;
      ArrayList participants = this.participants;
      int version = this.version;
      StringBuilder builder = new StringBuilder();
      builder.append("ChatParticipantsItem(chatId=");
      builder.append(chatId);
      builder.append(", participants=");
      builder.append(participants);
      builder.append(", version=");
      builder.append(version);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      ArrayList participants = this.participants;
      int participantsSize;
      // A null list adds nothing; otherwise 8 header bytes plus the element sizes, e.g. two
      // 12-byte participants give 8 + 24 = 32, for a total of 12 + 32 + 4 = 48.
      if (participants == null) {
         participantsSize = 0;
      } else {
         participantsSize = 8;

         for(Iterator iterator = ((Iterable)participants).iterator(); iterator.hasNext(); participantsSize += ((TlObject)iterator.next()).getSize()) {
         }
      }

      return 12 + participantsSize + 4;
   }

   static {
      CREATOR = new TypedObjectFactory(0);
   }
}
