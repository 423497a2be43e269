/*
 * Carries a single language code and encodes it as that one string. getSize predicts the encoded
 * length of the string, with its prefix and padding, and adds 4 fixed bytes. equals and hashCode
 * depend only on langCode.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class EmojiLanguage implements TlSerializable, TlObject {
   public static final ObjectFactory4 CREATOR;
   public String langCode;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.langCode);
   }

   @Override
   public int getConstructorId() {
      return -1275374751;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmojiLanguage)) {
         return false;
      } else {
         EmojiLanguage that = (EmojiLanguage)other;
         if (!Intrinsics.areEqual(this.langCode, that.langCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // langCode is dereferenced directly, so it must be set before hashing.
      return this.langCode.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      String langCode = this.langCode;
      StringBuilder builder = new StringBuilder();
      builder.append("EmojiLanguage(langCode=");
      builder.append(langCode);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      int length = Utf8Utils.utf8Length(this.langCode);
      int prefixed;
      int padding;
      // length prefix plus padding to a multiple of four bytes
      if (length < 254) {
         prefixed = length + 1;
      } else {
         prefixed = length + 4;
      }

      // e.g. a 2-byte code becomes 3 with its prefix, remainder 3, padding 1, giving 4 and a total
      // of 8; a 300-byte code becomes 304 with no padding.
      int remainder = prefixed & 3;
      if (remainder == 0) {
         padding = 0;
      } else {
         padding = 4 - remainder;
      }

      return prefixed + padding + 4;
   }

   static {
      CREATOR = new ObjectFactory4(8);
   }
}
