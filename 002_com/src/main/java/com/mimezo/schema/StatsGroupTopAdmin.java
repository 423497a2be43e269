/*
 * A fixed-width record of a 64-bit userId and three int fields: deleted, kicked and banned.
 * writeBody emits them in declaration order. equals, hashCode and toString all use exactly these
 * four fields, so records with equal values behave as equal keys.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class StatsGroupTopAdmin implements TlSerializable, TlObject {
   public static final TlFactoryStatsGroup CREATOR = new TlFactoryStatsGroup(18);
   public long userId;
   public int deleted;
   public int kicked;
   public int banned;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The order of these writes is the byte layout: 8 bytes of userId, then three 4-byte ints.
      // Reordering them changes the encoding.
      stream.writeInt64(this.userId);
      stream.writeInt32(this.deleted);
      stream.writeInt32(this.kicked);
      stream.writeInt32(this.banned);
   }

   @Override
   public int getConstructorId() {
      return -682079097;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StatsGroupTopAdmin) {
            StatsGroupTopAdmin admin = (StatsGroupTopAdmin)other;
            if (this.userId != admin.userId) {
               return false;
            } else if (this.deleted != admin.deleted) {
               return false;
            } else if (this.kicked != admin.kicked) {
               return false;
            } else {
               return this.banned != admin.banned ? false : true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      long userIdValue = this.userId;
      // The long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
      // Each int field is then mixed in with the multiplier 31.
      return (((int)(userIdValue ^ userIdValue >>> 32) * 31 + this.deleted) * 31 + this.kicked) * 31 + this.banned;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "StatsGroupTopAdmin(userId=" + this.userId + ", deleted=" + this.deleted + ", kicked=" + this.kicked + ", banned=" + this.banned + ')';
   }

   @Override
   public int getSize() {
      // Constant because every field is primitive: 8 + 4 + 4 + 4 = 20 body bytes, plus 4.
      return 24;
   }
}
