/*
 * Holds a previous and a new ChatBannedRights value for an admin-log entry and serializes them in
 * that order, each through Serializer.serialize. getSize reserves 12 bytes for each non-null
 * rights value plus 4 fixed bytes. equals, hashCode and toString all handle both fields in the
 * same prev-then-new order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionDefaultBannedRights implements ChannelAdminLogEventAction {
   public static final TlObjectFactory4 CREATOR;
   public ChatBannedRights newBannedRights;
   public ChatBannedRights prevBannedRights;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // prev is written before new; swapping these lines would swap the two values for anything
      // decoding them by position.
      Serializer.serialize(this.prevBannedRights, stream);
      Serializer.serialize(this.newBannedRights, stream);
   }

   @Override
   public int getConstructorId() {
      return 771095562;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelAdminLogEventActionDefaultBannedRights)) {
         return false;
      } else {
         ChannelAdminLogEventActionDefaultBannedRights that = (ChannelAdminLogEventActionDefaultBannedRights)other;
         if (!Intrinsics.areEqual(this.prevBannedRights, that.prevBannedRights)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.newBannedRights, that.newBannedRights);
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields are dereferenced here, so hashing needs both set; the result is prev hash * 31
      // + new hash.
      return this.prevBannedRights.hashCode() * 31 + this.newBannedRights.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      ChatBannedRights prevBannedRights = this.prevBannedRights;
      ChatBannedRights newBannedRights = this.newBannedRights;
      StringBuilder builder = new StringBuilder();
      builder.append("ChannelAdminLogEventActionDefaultBannedRights(prevBannedRights=");
      builder.append(prevBannedRights);
      builder.append(", newBannedRights=");
      builder.append(newBannedRights);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int getSize() {
      int prevSize;
      // Each rights value counts a fixed 12 bytes, or 0 when null, on top of 4 fixed bytes; both
      // set gives 12 + 4 + 12 = 28.
      if (this.prevBannedRights != null) {
         prevSize = 12;
      } else {
         prevSize = 0;
      }

      int newSize;
      if (this.newBannedRights != null) {
         newSize = 12;
      } else {
         newSize = 0;
      }

      return prevSize + 4 + newSize;
   }

   static {
      CREATOR = new TlObjectFactory4(2);
   }
}
