/*
 * Holds a subscription plan string as a boxed update. getSize predicts the encoded length,
 * writeBody writes the string, and write hands the object to Serializer.writeBoxed. equals and
 * hashCode depend only on plan.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class UpdateSubscriptionPlan implements TlUpdate {
   public static final TlFactoryUpdates SERIALIZER = new TlFactoryUpdates(4);
   public String plan;

   @Override
   public final int getSize() {
      // length prefix (1 or 4 bytes) plus the string, padded to 4 bytes, plus the constructor id
      int length = Utf8Utils.utf8Length(this.plan);
      // Example: a 253-byte plan gives 254, padding of 2 makes 256, and adding 4 gives 260. A
      // 254-byte plan instead takes a 4-byte prefix for 258, pads to 260 and totals 264.
      if (length < 254) {
         length++;
      } else {
         length += 4;
      }

      // Masking with 3 yields the byte count past the last 4-byte boundary, which the padding
      // fills.
      int remainder = length & 3;
      return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.plan);
   }

   @Override
   public final int getConstructorId() {
      return -862740576;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateSubscriptionPlan)) {
         return false;
      } else {
         UpdateSubscriptionPlan that = (UpdateSubscriptionPlan)other;
         // Intrinsics.areEqual treats two null plans as equal.
         return Intrinsics.areEqual(this.plan, that.plan);
      }
   }

   @Override
   public final int hashCode() {
      return this.plan.hashCode();
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final String toString() {
      return Serializer.appendAndClose(new StringBuilder("UpdateSubscriptionPlan(plan="), this.plan, ')');
   }
}
