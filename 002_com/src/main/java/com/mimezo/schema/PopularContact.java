/*
 * Holds a client id and an importer count and writes them as a 64-bit integer followed by a 32-bit
 * one. getSize is fixed at 16, and equals and hashCode use both fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class PopularContact implements TlSerializable, TlObject {
   public static final ObjectFactory2 FACTORY;
   public long clientId;
   public int importers;

   static {
      FACTORY = new ObjectFactory2(9);
   }

   @Override
   public final int getConstructorId() {
      return 1558266229;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // clientId must come before importers; a reader of this layout would misread both fields if
      // the order changed.
      stream.writeInt64(this.clientId);
      stream.writeInt32(this.importers);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PopularContact)) {
         return false;
      } else {
         PopularContact that = (PopularContact)other;
         if (this.clientId != that.clientId) {
            return false;
         } else {
            return this.importers == that.importers;
         }
      }
   }

   @Override
   public final int hashCode() {
      long id = this.clientId;
      // The long is folded by XOR of its high and low halves before the usual multiplier of 31.
      // Example: clientId 0x100000005 folds to 1 ^ 5 = 4, so with importers 7 the hash is 4 * 31 +
      // 7 = 131.
      return (int)(id ^ id >>> 32) * 31 + this.importers;
   }

   @Override
   public final int getSize() {
      // 12 body bytes (8 + 4) plus 4 more; the size never depends on the field values.
      return 16;
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendIntAndFinish(new StringBuilder("PopularContact(clientId=").append(this.clientId).append(", importers="), this.importers,
            ')');
   }
}
