/*
 * Pairs a string with a list of entity objects. writeBody writes the string, then a vector made of
 * the vector constructor word, the list size, and each entity's own encoding. getSize predicts
 * those bytes, including the string's length prefix and its padding to 4 bytes, so it must follow
 * any change to writeBody's layout. equals and hashCode cover both fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextWithEntities implements TlSerializable, TlObject {
   public static final ObjectDecoder CONSTRUCTOR;
   public String text;
   public ArrayList entities;

   static {
      CONSTRUCTOR = new ObjectDecoder(28);
   }

   @Override
   public final int getConstructorId() {
      return 1964978502;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.text);
      ArrayList entityList = this.entities;
      // vector constructor, then element count
      stream.writeInt32(481674261);
      // The count is the list size at write time, so entities must be non-null and must not change
      // between this count and the loop that writes the elements.
      stream.writeInt32(entityList.size());
      Iterator iterator = entityList.iterator();

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextWithEntities)) {
         return false;
      } else {
         TextWithEntities that = (TextWithEntities)other;
         if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.entities, that.entities);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both text and entities must be non-null for hashing, whereas equals treats matching nulls
      // as equal.
      return this.entities.hashCode() + this.text.hashCode() * 31;
   }

   @Override
   public final int getSize() {
      String value = this.text;
      int entitiesSize = 0;
      int textSize;
      int padding;
      if (value == null) {
         textSize = 0;
      } else {
         // length prefix is 1 byte below 254, else 4 bytes; total padded to 4
         textSize = Utf8Utils.utf8Length(value);
         // Length is in UTF-8 bytes, not chars. Example: a 10-byte string becomes 11 with its
         // prefix and pads to 12; 253 bytes becomes 254 and pads to 256; 300 bytes becomes 304,
         // already aligned.
         if (textSize < 254) {
            textSize += 1;
         } else {
            textSize += 4;
         }

         // textSize & 3 is the remainder modulo 4, and the else branch adds just enough to reach
         // the next multiple of 4.
         padding = textSize & 3;
         if (padding == 0) {
            textSize += 0;
         } else {
            textSize = textSize + 4 - padding;
         }
      }

      ArrayList entityList = this.entities;
      if (entityList != null) {
         // 8 covers the two int32 words written before the elements; a null list counts 0 here
         // even though writeBody needs a list.
         entitiesSize = 8;
         Iterator iterator = entityList.iterator();

         while(iterator.hasNext()) {
            entitiesSize += ((TlObject)iterator.next()).getSize();
         }
      }

      // The 4 extra bytes are added on top of the text and entity sizes.
      return 4 + textSize + entitiesSize;
   }

   @Override
   public final String toString() {
      return ArrayToString.appendAndFinish(new StringBuilder("TextWithEntities(text=").append(this.text).append(", entities="), this.entities, ')');
   }
}
