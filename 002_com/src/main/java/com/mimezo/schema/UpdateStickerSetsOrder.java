/*
 * Update reporting a new ordering of sticker sets. A masks flag is written as a 32-bit 0 or 1,
 * followed by a vector of 64-bit ids. getSize counts 8 bytes for the id and flag, 8 for the vector
 * header when the list exists, and 8 per entry. A null list is tolerated by getSize and hashCode.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateStickerSetsOrder implements Update2 {
   public static final TlObjectFactory3 FACTORY = new TlObjectFactory3(2);
   public boolean masks;
   public ArrayList order;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The flag goes out as a full 32-bit integer, 1 for true and 0 for false.
      stream.writeInt32(this.masks ? 1 : 0);
      Iterator it = (Iterator)Serializer.writeVector(stream, 481674261, this.order);

      while (it.hasNext()) {
         // Each element must be a Number. It is widened through longValue and always takes 8
         // bytes.
         stream.writeInt64(((Number)it.next()).longValue());
      }

   }

   @Override
   public int getConstructorId() {
      return 196268545;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateStickerSetsOrder)) {
         return false;
      } else {
         UpdateStickerSetsOrder that = (UpdateStickerSetsOrder)other;
         if (this.masks != that.masks) {
            return false;
         } else if (!Intrinsics.areEqual(this.order, that.order)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the standard Boolean hashes for true and false, and a null list hashes
      // as 0. Example: masks true with an empty list (hash 1) gives 1+1231*31 = 38162.
      return (this.order == null ? 0 : this.order.hashCode()) + (this.masks ? 1231 : 1237) * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ArrayToString.appendListClosing(
         new StringBuilder("UpdateStickerSetsOrder(masks=").append(this.masks).append(", order="), this.order, ')'
      );
   }

   @Override
   public int getSize() {
      int listSize = 0;
      if (order != null) {
         listSize = 8;
         for (Number number : (Iterable<Number>) order) {
            number.longValue();
            listSize += 8;
         }
      }
      // Example: three ids give 8+8+24 = 40, and a null list gives 8.
      return 8 + listSize;
   }
}
