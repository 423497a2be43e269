/*
 * Pairs a user id with a client id and encodes them as two 64-bit values, user id first. The
 * encoded body has the same length whatever the field values, so getSize returns a constant.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ImportedContact implements TlSerializable, TlObject {
   public static final ObjectFactory4 CREATOR;
   public long clientId;
   public long userId;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // userId precedes clientId; the order of these two writes is the order on the wire.
      stream.writeInt64(this.userId);
      stream.writeInt64(this.clientId);
   }

   @Override
   public int getConstructorId() {
      return -1052885936;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImportedContact)) {
         return false;
      } else {
         ImportedContact that = (ImportedContact)other;
         if (this.userId != that.userId) {
            return false;
         } else {
            return this.clientId == that.clientId;
         }
      }
   }

   @Override
   public int hashCode() {
      long userId = this.userId;
      long clientId = this.clientId;
      // Each long is folded to 32 bits by XOR of its halves, then the two are combined with the 31
      // multiplier; XOR is symmetric, so the operand order in the second term does not change the
      // result.
      return (int)(userId ^ userId >>> 32) * 31 + (int)(clientId >>> 32 ^ clientId);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      long userId = this.userId;
      long clientId = this.clientId;
      StringBuilder builder = new StringBuilder();
      builder.append("ImportedContact(userId=");
      builder.append(userId);
      builder.append(", clientId=");
      builder.append(clientId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      // 8 + 8 bytes of body plus 4 fixed bytes; no field is variable-length.
      return 20;
   }

   static {
      CREATOR = new ObjectFactory4(28);
   }
}
