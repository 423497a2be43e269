/*
 * Combines a StickerSet with a cover object and writes them one after the other. The set goes
 * through Serializer.writeObject and the cover through its own write method. getSize sums both
 * sizes plus 4. No constructor sets either field, so both start null.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class StickerSetCoveredItem implements ContentHolder {
   public static final ObjectDecoder TYPE_INFO = new ObjectDecoder(25);
   public StickerSet set;
   public Identifiable2 cover;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Serializer.writeObject(this.set, stream);
      // cover is dereferenced directly, so it must be set before writing.
      this.cover.write(stream);
   }

   @Override
   public StickerSet getStickerSet() {
      return this.set;
   }

   @Override
   public int getConstructorId() {
      return 1678812626;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StickerSetCoveredItem)) {
         return false;
      } else {
         StickerSetCoveredItem it = (StickerSetCoveredItem)other;
         if (!Intrinsics.areEqual(this.set, it.set)) {
            return false;
         } else {
            // Both fields are compared null-safely through Intrinsics.areEqual.
            return Intrinsics.areEqual(this.cover, it.cover);
         }
      }
   }

   @Override
   public int hashCode() {
      // Calls hashCode on both fields directly, so both must be non-null, unlike in equals.
      return this.set.hashCode() * 31 + this.cover.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "StickerSetCoveredItem(set=" + this.set + ", cover=" + this.cover + ")";
   }

   @Override
   public int getSize() {
      TlObject set = this.set;
      int size;
      // A null set or cover counts as 0 bytes. The extra 4 bytes are beyond the fields that
      // writeBody writes.
      if (set != null) {
         size = set.getSize();
      } else {
         size = 0;
      }

      size += 4;
      TlObject cover = this.cover;
      int coverSize = 0;
      if (cover != null) {
         coverSize = cover.getSize();
      }

      return size + coverSize;
   }
}
