/*
 * A record of a text string and a 64-bit id, written as the string followed by the id, with no
 * flags word. getSize sizes the padded UTF-8 string and adds a fixed 12. equals and hashCode both
 * use the two fields in the same order.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardButtonUserProfile implements TlKeyboardButton {
   public static final TlObjectReader2 CREATOR = new TlObjectReader2(25);
   /**
    * Must not be null, because getSize and hashCode call methods on it directly.
    */
   public String text;
   public long userId;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.text);
      stream.writeInt64(this.userId);
   }

   @Override
   public final String getText() {
      return this.text;
   }

   @Override
   public int getConstructorId() {
      return 814112961;
   }

   @Override
   public int getSize() {
      int length = Utf8Utils.utf8Length(this.text);
      int textSize;
      // length prefix, then padding to a multiple of 4
      if (length >= 254) {
         textSize = length + 4 + 3 & -4;
      } else {
         // Example: text of 6 UTF-8 bytes gives 6 + 1 + 3 = 10, masked to 8; adding the 12 below
         // makes a size of 20.
         textSize = length + 1 + 3 & -4;
      }

      // The 12 is the 8-byte userId plus the extra 4 bytes counted beyond the body.
      return textSize + 12;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof KeyboardButtonUserProfile)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.text, ((KeyboardButtonUserProfile)other).text)) {
            return false;
         }

         if (this.userId != ((KeyboardButtonUserProfile)other).userId) {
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
      int hash = this.text.hashCode();
      long id = this.userId;
      // Folds the high and low 32 bits of userId together, which gives the same value as
      // Long.hashCode.
      return hash * 31 + (int)(id ^ id >>> 32);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("KeyboardButtonUserProfile(text=");
      builder.append(this.text).append(", userId=").append(this.userId).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
