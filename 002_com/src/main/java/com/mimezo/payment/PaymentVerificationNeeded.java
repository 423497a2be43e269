/*
 * PaymentResult variant carrying only a url string. PaymentResultFactory builds it for id
 * -666824391, which getConstructorId also returns. writeBody writes the url, and getSize counts
 * the encoded string plus the 4-byte tag. equals, hashCode and toString go by url alone.
 */
package com.mimezo.payment;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class PaymentVerificationNeeded implements PaymentResult {

   public static final SchemaFactory CREATOR = new SchemaFactory(8);
   public String url;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.url);
   }

   @Override
   public final int getConstructorId() {
      return -666824391;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentVerificationNeeded)) {
         return false;
      } else {
         PaymentVerificationNeeded that = (PaymentVerificationNeeded)other;
         if(!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // url must be non-null here, as in writeBody and getSize.
      return this.url.hashCode();
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return Serializer.appendValue(new StringBuilder("PaymentVerificationNeeded(url="), this.url, ')');
   }

   @Override 
   public final int getSize() {
      // string: length prefix, bytes, padding to 4; plus constructor id
      int length = Utf8Utils.utf8Length(this.url);
      int prefix;
      // Example: a 60-byte url becomes 61 with a one-byte prefix; remainder 1 means padding 3, so
      // 64 plus 4 gives 68. At 254 bytes the prefix becomes 4, giving 258 and padding 2, so the
      // result is 264.
      if(length < 254) {
         prefix = 1;
      } else {
         prefix = 4;
      }

      int total = length + prefix;
      int remainder = total & 3;
      int padding;
      if(remainder == 0) {
         padding = 0;
      } else {
         padding = 4 - remainder;
      }

      return total + padding + 4;
   }
}
