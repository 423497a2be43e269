/*
 * Pairs a 64-bit hash with a list of sets and writes them as the hash followed by one vector of
 * the sets. getSize, equals, hashCode and toString cover the same two fields in the same order.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class FoundStickerSetsItem implements ReplyBase {
   public static final PacketFactory FACTORY = new PacketFactory(23);
   public long hash;
   public ArrayList sets;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.hash);
      Iterator iterator = Serializer.beginVector(stream, 481674261, this.sets);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   @Override
   public int getConstructorId() {
      return -1963942446;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FoundStickerSetsItem)) {
         return false;
      } else {
         FoundStickerSetsItem that = (FoundStickerSetsItem)other;
         if (this.hash != that.hash) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.sets, that.sets);
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.hash;
      // Folds the long into an int by XORing its high and low halves, as Long.hashCode does, then
      // mixes in sets with factor 31. sets must be non-null here.
      return (int)(value ^ value >>> 32) * 31 + this.sets.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithObject(new StringBuilder("FoundStickerSetsItem(hash=").append(this.hash).append(", sets="), this.sets, ')');
   }

   @Override
   public int getSize() {
      Iterable list = (Iterable)this.sets;
      int size;
      if (list == null) {
         size = 0;
      } else {
         // A null list adds 0; otherwise 8 header bytes plus the size of each set.
         size = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // 12 is the 8-byte hash plus one 4-byte word. With an empty list the result is 20.
      return 12 + size;
   }
}
