/*
 * Marks a span of text with two ints, offset and length, written in that order with no flags word.
 * getSize is a constant 12: the two ints plus the extra 4 bytes counted beyond each body here.
 * equals and hashCode use both fields in the same order, so the two methods stay consistent.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityPhone implements TextEntity {
   public static final TlObjectReader CREATOR = new TlObjectReader(4);
   /**
    * Stored and written exactly as given. Any int passes through unchanged, including negative
    * values, because the setters do no range checks.
    */
   public int offset;
   public int length;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.offset);
      stream.writeInt32(this.length);
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   @Override
   public final void setOffset(int offset) {
      this.offset = offset;
   }

   @Override
   public final int getLength() {
      return this.length;
   }

   @Override
   public final void setLength(int length) {
      this.length = length;
   }

   @Override
   public int getConstructorId() {
      return -1687559349;
   }

   @Override
   public int getSize() {
      // A constant, because both fields are fixed-width ints: 4 + 4, plus the extra 4.
      return 12;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof MessageEntityPhone)) {
            return false;
         }

         if (this.offset != ((MessageEntityPhone)other).offset) {
            return false;
         }

         if (this.length != ((MessageEntityPhone)other).length) {
            result = false;
         }

         if (!result) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Example: offset 2 and length 5 give 2 * 31 + 5 = 67.
      return this.offset * 31 + this.length;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MessageEntityPhone(offset=");
      builder.append(this.offset).append(", length=").append(this.length).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
