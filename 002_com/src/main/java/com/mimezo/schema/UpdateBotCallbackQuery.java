/*
 * Carries a callback-query update made of required ids, a peer and a chat instance, plus two
 * optional fields, data and gameShortName. writeBody first writes a flags word announcing which
 * optional fields are present, then the fixed fields in order, then whichever optional fields
 * exist. getSize mirrors that layout so the predicted length matches the written bytes. equals and
 * hashCode treat the byte array by content rather than identity.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import java.util.Objects;

import java.util.Arrays;

public final class UpdateBotCallbackQuery implements TlUpdate {
   public static final ConstructorHolder SERIALIZER = new ConstructorHolder(4);
   public long chatInstance;
   /**
    * Null means absent: flag bit 0 stays clear and no bytes are written for it.
    */
   public byte[] data;
   /**
    * Null means absent: flag bit 1 stays clear and no string is written.
    */
   public String gameShortName;
   public int msgId;
   public Peer peer;
   public long queryId;
   public long userId;

   @Override
   public final int getSize() {
      // optional fields are sized as length prefix plus content, padded to 4 bytes
      byte[] data = this.data;
      // Example: a 5-byte array takes a 1-byte prefix for 6, then 2 padding bytes, giving 8.
      int dataSize;
      if (data == null) {
         dataSize = 0;
      } else {
         dataSize = data.length;
         if (dataSize < 254) {
            dataSize++;
         } else {
            dataSize += 4;
         }

         int remainder = dataSize & 3;
         dataSize += (remainder != 0 ? 4 - remainder : 0);
      }

      // The 8 added here plus the 16 and 12 below total 36. That covers flags 4, queryId 8, userId
      // 8, msgId 4, chatInstance 8 and the 4-byte constructor id. The peer's size is added
      // separately.
      dataSize += 8;
      String gameShortName = this.gameShortName;
      int nameSize;
      if (gameShortName == null) {
         nameSize = 0;
      } else {
         nameSize = Utf8Utils.utf8Length(gameShortName);
         if (nameSize < 254) {
            nameSize++;
         } else {
            nameSize += 4;
         }

         int remainder = nameSize & 3;
         if (remainder != 0) {
            nameSize += 4 - remainder;
         }
      }

      // With 5 bytes of data and no game short name, this returns peer size + 8 + 0 + 36.
      return this.peer.getSize() + (dataSize + nameSize + 16) + 12;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      String gameShortName = this.gameShortName;
      Intrinsics.checkNotNullParameter(stream, "stream");
      byte[] data = this.data;
      boolean hasData;
      if (data != null) {
         hasData = true;
      } else {
         hasData = false;
      }

      boolean hasGameShortName;
      if (gameShortName != null) {
         hasGameShortName = true;
      } else {
         hasGameShortName = false;
      }

      // bit 0: data present, bit 1: game short name present
      int flags = 0;
      if (hasData) {
         flags = 1;
      }

      if (hasGameShortName) {
         flags |= 2;
      }

      // Flags come first so a reader knows which optional fields follow. The field order below
      // must match getSize and the reading side.
      stream.writeInt32(flags);
      stream.writeInt64(this.queryId);
      stream.writeInt64(this.userId);
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
      stream.writeInt64(this.chatInstance);
      if (hasData) {
         Intrinsics.checkNotNull(data);
         stream.writeByteArray(data);
      }

      if (hasGameShortName) {
         Intrinsics.checkNotNull(gameShortName);
         stream.writeString(gameShortName);
      }
   }

   @Override
   public final int getConstructorId() {
      return -1177566067;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      boolean mismatch = false;
      if (!(other instanceof UpdateBotCallbackQuery)) {
         return false;
      } else {
         UpdateBotCallbackQuery that = (UpdateBotCallbackQuery)other;
         boolean matches = mismatch;
         // Each field must match in turn. matches becomes true only when the final gameShortName
         // comparison succeeds, so the first differing field leaves it false.
         if (this.queryId == that.queryId) {
            matches = mismatch;
            if (this.userId == that.userId) {
               matches = mismatch;
               if (Intrinsics.areEqual(this.peer, that.peer)) {
                  matches = mismatch;
                  if (this.msgId == that.msgId) {
                     matches = mismatch;
                     if (this.chatInstance == that.chatInstance) {
                        matches = mismatch;
                        // Arrays.equals compares contents and treats two null arrays as equal.
                        if (Arrays.equals(this.data, that.data)) {
                           matches = mismatch;
                           if (Intrinsics.areEqual(this.gameShortName, that.gameShortName)) {
                              matches = true;
                           }
                        }
                     }
                  }
               }
            }
         }

         if (matches) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      long queryId = this.queryId;
      long userId = this.userId;
      Peer peer = this.peer;
      int msgId = this.msgId;
      long chatInstance = this.chatInstance;
      byte[] data = this.data;
      // Arrays.hashCode hashes data by content, consistent with equals using Arrays.equals.
      // Objects.hash boxes the longs and ints.
      return Objects.hash(new Object[]{queryId, userId, peer, msgId, chatInstance, Arrays.hashCode(data), this.gameShortName});
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UpdateBotCallbackQuery(queryId=");
      builder.append(this.queryId);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", peer=");
      builder.append(this.peer);
      builder.append(", msgId=");
      builder.append(this.msgId);
      builder.append(", chatInstance=");
      builder.append(this.chatInstance);
      builder.append(", data=");
      // appendBytes receives the data together with the label that follows it in the output.
      ByteArrayFormatter.appendBytes(this.data, builder, ", gameShortName=");
      return Serializer.appendAndClose(builder, this.gameShortName, ')');
   }
}
