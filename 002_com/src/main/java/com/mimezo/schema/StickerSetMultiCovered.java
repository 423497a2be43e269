/*
 * A sticker set together with a list of cover objects. The set is written through
 * Serializer.writeObject, then the covers follow as a vector whose elements each write themselves.
 * getStickerSet exposes the set. getSize adds the set, a 4-byte id and, when the list exists, an
 * 8-byte vector header plus each cover's size.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class StickerSetMultiCovered implements ContentHolder {
   public static final ObjectDecoder FACTORY = new ObjectDecoder(26);
   public StickerSet set;
   public ArrayList covers;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Serializer.writeObject(this.set, stream);
      // The covers are emitted through the iterator that writeVector returns. Each element must be
      // a TlObject, or the cast below fails.
      Iterator it = Serializer.writeVector(stream, 481674261, this.covers);

      while (it.hasNext()) {
         ((TlObject)it.next()).write(stream);
      }

   }

   @Override
   public StickerSet getStickerSet() {
      return this.set;
   }

   @Override
   public int getConstructorId() {
      return 872932635;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StickerSetMultiCovered)) {
         return false;
      } else {
         StickerSetMultiCovered that = (StickerSetMultiCovered)other;
         if (!Intrinsics.areEqual((Object)this.set, (Object)that.set)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.covers, (Object)that.covers)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields are dereferenced, so both must be non-null. The set's hash is weighted by 31.
      return this.covers.hashCode() + this.set.hashCode() * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ArrayToString.appendListClosing(
         new StringBuilder("StickerSetMultiCovered(set=").append(this.set).append(", covers="), this.covers, ')'
      );
   }

   @Override
   public int getSize() {
      int totalSize = 0;

      if (set != null) {
         totalSize = set.getSize();
      }
      totalSize += 4;  // constructor id

      if (covers != null) {
         totalSize += 8;  // vector constructor id and element count

         // Example: a 40-byte set and two 12-byte covers give 40+4+8+24 = 76.
         for (TlObject item : (Iterable<TlObject>) covers) {
            totalSize += item.getSize();
         }
      }

      return totalSize;
   }
}
