/*
 * Models a request with a masks flag and a list of long ids, writing the flag as a 32-bit 1 or 0
 * and then a vector of 64-bit values. It decodes the reply into one of two boolean singletons. The
 * no-argument constructor starts with an empty list.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReorderStickerSets implements TlMethod {
   public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(17);
   public boolean masks;
   public ArrayList order;

   public ReorderStickerSets() {
      ArrayList list = new ArrayList();
      this.masks = false;
      this.order = list;
   }

   /**
    * The argument is unused, and the fields keep Java defaults: masks is false and order is null,
    * which getSize counts as zero list bytes.
    */
   public ReorderStickerSets(int ignored) {
   }

   @Override
   public int getConstructorId() {
      return 2016638777;
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The first 32-bit value picks the result: one constant maps to BoolTrue, another to
      // BoolFalse, and any other value throws UnknownConstructorException with an empty int array.
      int constructor = stream.readInt32(true);
      TlObject result;
      switch (constructor) {
         case -1720552011:
            result = BoolTrue.INSTANCE;
            break;
         case -1132882121:
            result = BoolFalse.INSTANCE;
            break;
         default:
            throw new UnknownConstructorException(constructor, new int[0]);
      }

      return result;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The flag takes a whole 32-bit word, not a single byte.
      stream.writeInt32(this.masks ? 1 : 0);
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.order);

      while(iterator.hasNext()) {
         stream.writeInt64(((Number)iterator.next()).longValue());
      }

   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      return (this.masks ? 1231 : 1237) * 31 + this.order.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReorderStickerSets)) {
         return false;
      } else {
         ReorderStickerSets request = (ReorderStickerSets)other;
         if (this.masks != request.masks) {
            return false;
         } else {
            return Intrinsics.areEqual(this.order, request.order);
         }
      }
   }

   @Override
   public int getSize() {
      ArrayList order = this.order;
      int size;
      if (order == null) {
         size = 0;
      } else {
         // A present list costs 8 bytes before its elements and 8 per element, the width of each
         // long written by writeInt64.
         size = 8;

         for(Iterator iterator = order.iterator(); iterator.hasNext(); size += 8) {
            Number number = (Number)iterator.next();
            number.longValue();
         }
      }

      // The final 8 include the 4-byte masks word; three ids give 8 + 3 * 8 + 8 = 40, and a null
      // list gives just 8.
      return size + 8;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ReorderStickerSets(masks=");
      builder.append(this.masks);
      builder.append(", order=");
      builder.append(this.order);
      builder.append(')');
      return builder.toString();
   }
}
