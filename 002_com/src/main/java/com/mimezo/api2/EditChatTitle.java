/*
 * Holds a chat id and a new title, writes them in that order, and decodes the reply with the
 * shared TlReader.listReader. getSize predicts the serialized length from the title's UTF-8
 * length. It applies a length-prefix and four-byte padding rule for the string.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class EditChatTitle implements TlMethod {
   public static final PacketFactory creator = new PacketFactory(10);
   public long chatId;
   public String title;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The 8-byte id goes first and the string after it. getSize and any reader of this request
      // rely on that order.
      stream.writeInt64(this.chatId);
      stream.writeString(this.title);
   }

   @Override
   public int getConstructorId() {
      return 1937260541;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditChatTitle)) {
         return false;
      } else {
         EditChatTitle that = (EditChatTitle)other;
         if (this.chatId != that.chatId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, that.title);
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return (TlObject)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public int hashCode() {
      long chatId = this.chatId;
      // Folds the high and low halves of the 64-bit id together, then adds the title hash. equals
      // compares the same two fields.
      return this.title.hashCode() + (int)(chatId ^ chatId >>> 32) * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("EditChatTitle(chatId=");
      builder.append(this.chatId);
      builder.append(", title=");
      return Serializer.appendAndClose(builder, this.title, ')');
   }

   @Override
   public int getSize() {
      String title = this.title;
      int noPadding = 0;
      int size;
      // A null title adds nothing to the size.
      if (title == null) {
         size = 0;
      } else {
         // length prefix, then padding up to a multiple of 4
         size = Utf8Utils.utf8Length(title);
         int length;
         // Strings under 254 bytes take a 1-byte length prefix and longer ones take 4. A 5-byte
         // title gives 6, then 6 & 3 = 2, so 2 padding bytes bring it to 8. A 300-byte title gives
         // 304, which is already a multiple of 4.
         if (size < 254) {
            length = size + 1;
         } else {
            length = size + 4;
         }

         size = length & 3;
         if (size == 0) {
            size = noPadding;
         } else {
            size = 4 - size;
         }

         size += length;
      }

      // The 12 covers the 8-byte chatId plus 4 more bytes, the same amount ClearAllDrafts reports
      // for an empty body. A 5-byte title therefore totals 20.
      return 12 + size;
   }
}
