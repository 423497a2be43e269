/*
 * Describes one item as a document, an emoji string and optional mask coordinates. writeBody
 * writes a flags word, the document, the emoji, and then the coordinates only when bit 0 is set;
 * getSize follows the same order. getSize counts a fixed 32 bytes for the coordinates when they
 * are present. writeBody, getSize and hashCode use document and emoji without null checks, so both
 * must be set before any of these is called.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class InputStickerSetItem implements TlSerializable, TlObject {
   public static final SchemaDeserializer CREATOR = new SchemaDeserializer(21);
   public InputDocument document;
   public String emoji;
   public MaskCoords maskCoords;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags;
      // Bit 0 is the only flag used, and it is set exactly when maskCoords is not null.
      if (this.maskCoords != null) {
         flags = 1;
      } else {
         flags = 0;
      }

      stream.writeInt32(flags);
      this.document.write(stream);
      stream.writeString(this.emoji);
      // Testing flags rather than the field keeps the write tied to what the flags word already
      // told the reader.
      if (flags != 0) {
         MaskCoords coords = this.maskCoords;
         Intrinsics.checkNotNull(coords);
         Serializer.writeObject(coords, stream);
      }

   }

   @Override
   public int getConstructorId() {
      return -6249322;
   }

   @Override
   public int getSize() {
      int size;
      if (this.maskCoords != null) {
         // A fixed 32 bytes is counted for the mask coordinates when they are present, and nothing
         // otherwise.
         size = 32;
      } else {
         size = 0;
      }

      // The 8 covers the flags word plus the extra 4 bytes beyond the body; the document reports
      // its own size.
      size += 8 + this.document.getSize();
      int length = Utf8Utils.utf8Length(this.emoji);
      int emojiSize;
      // length prefix, then padding to a multiple of 4
      if (length >= 254) {
         // Example: a 4-byte emoji gives 4 + 1 + 3 = 8, masked to 8; at 254 bytes or more the
         // length takes a 4-byte prefix, so 300 bytes become 304.
         emojiSize = length + 4 + 3 & -4;
      } else {
         emojiSize = length + 1 + 3 & -4;
      }

      return size + emojiSize;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof InputStickerSetItem)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.document, ((InputStickerSetItem)other).document)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.emoji, ((InputStickerSetItem)other).emoji)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.maskCoords, ((InputStickerSetItem)other).maskCoords)) {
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
      // The document and emoji hashes are combined through Serializer.mixHash, and a null
      // maskCoords adds 0 to the result.
      int hash = Serializer.mixHash(this.document.hashCode() * 31, 31, this.emoji);
      MaskCoords coords = this.maskCoords;
      int coordsHash;
      if (coords == null) {
         coordsHash = 0;
      } else {
         coordsHash = coords.hashCode();
      }

      return hash + coordsHash;
   }

   @Override
   public String toString() {
      return "InputStickerSetItem(document=" + this.document + ", emoji=" + this.emoji + ", maskCoords=" + this.maskCoords + ")";
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
