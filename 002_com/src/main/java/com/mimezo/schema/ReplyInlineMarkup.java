/*
 * Wraps a list of rows and writes them as one vector: Serializer.writeVectorHeader writes the
 * header and returns an iterator over rows, and each row then writes itself. getSize walks the
 * same list, and equals, hashCode and toString depend only on rows.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReplyInlineMarkup implements TypedObject {
   public static final ObjectFactory2 CONSTRUCTOR;
   public ArrayList rows;

   static {
      CONSTRUCTOR = new ObjectFactory2(25);
   }

   @Override
   public final int getConstructorId() {
      return 1218642516;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // 481674261 is the vector constructor
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.rows);

      // Rows are written in list order, each through its own write, after the header; taking the
      // iterator from writeVectorHeader keeps the header ahead of the elements.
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
      } else if (!(other instanceof ReplyInlineMarkup)) {
         return false;
      } else {
         ReplyInlineMarkup that = (ReplyInlineMarkup)other;
         return Intrinsics.areEqual(this.rows, that.rows);
      }
   }

   @Override
   public final int hashCode() {
      // rows must be non-null here, while equals treats two null lists as equal.
      return this.rows.hashCode();
   }

   @Override
   public final int getSize() {
      ArrayList rowList = this.rows;
      int rowsSize;
      if (rowList == null) {
         rowsSize = 0;
      } else {
         // 8 covers the vector prefix, and each row adds its own getSize. Example: two rows of 12
         // bytes give 4 + 8 + 24 = 36; a null list gives 4.
         rowsSize = 8;
         Iterator iterator = ((Iterable)rowList).iterator();

         while(iterator.hasNext()) {
            rowsSize += ((TlObject)iterator.next()).getSize();
         }
      }

      return 4 + rowsSize;
   }

   @Override
   public final String toString() {
      return ArrayToString.appendAndFinish(new StringBuilder("ReplyInlineMarkup(rows="), this.rows, ')');
   }
}
