/*
 * Describes a file uploaded in parts by stream id, total part count and name, and encodes the
 * three in that order. The setters from ValueSetter let a caller fill the fields by value type:
 * setLongValue sets streamId, setIntValue sets totalParts and setStringValue sets name. getSize
 * adds the name's padded string size to 16 fixed bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class InputFileBig implements ValueSetter {
   public static final ObjectReader CREATOR;
   public String name;
   public long streamId;
   public int totalParts;

   public InputFileBig(long streamId, int totalParts, String name) {
      this.streamId = streamId;
      this.totalParts = totalParts;
      this.name = name;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.streamId);
      stream.writeInt32(this.totalParts);
      // name is written unconditionally, after the two numeric fields.
      stream.writeString(this.name);
   }

   @Override
   public void setStringValue(String value) {
      // The Kotlin intrinsic rejects null before the assignment, so this setter never stores a
      // null name.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.name = value;
   }

   @Override
   public int getConstructorId() {
      return -95482955;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputFileBig)) {
         return false;
      } else {
         InputFileBig that = (InputFileBig)other;
         if (this.streamId != that.streamId) {
            return false;
         } else if (this.totalParts != that.totalParts) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long streamId = this.streamId;
      // streamId is folded by XOR of its halves; name is dereferenced directly, so hashing needs a
      // non-null name.
      return ((int)(streamId ^ streamId >>> 32) * 31 + this.totalParts) * 31 + this.name.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public void setLongValue(long value) {
      this.streamId = value;
   }

   @Override
   public String toString() {
      long streamId = this.streamId;
      int totalParts = this.totalParts;
      String name = this.name;
      StringBuilder builder = new StringBuilder();
      builder.append("InputFileBig(id=");
      builder.append(streamId);
      builder.append(", parts=");
      builder.append(totalParts);
      builder.append(", name=");
      builder.append(name);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      String name = this.name;
      int nameSize;
      int padding;
      if (name == null) {
         nameSize = 0;
      } else {
         // length prefix plus padding to a multiple of four bytes
         nameSize = Utf8Utils.utf8Length(name);
         // e.g. a 10-byte name becomes 11 with its prefix, remainder 3, padded to 12, so getSize
         // returns 28.
         if (nameSize < 254) {
            ++nameSize;
         } else {
            nameSize += 4;
         }

         int remainder = nameSize & 3;
         if (remainder == 0) {
            padding = 0;
         } else {
            padding = 4 - remainder;
         }

         nameSize += padding;
      }

      // The 16 fixed bytes include 8 for streamId and 4 for totalParts, plus 4 more.
      return 16 + nameSize;
   }

   @Override
   public void setIntValue(int value) {
      this.totalParts = value;
   }

   static {
      CREATOR = new ObjectReader(23);
   }
}
