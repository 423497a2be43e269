/*
 * Request object carrying one card-number string. writeBody writes only that string, and
 * getConstructorId supplies the tag. parseResponse reads the reply through BankCardData.FACTORY
 * and returns it as a BankCardData. write hands the whole object to Serializer.writeObject, so
 * getSize has to match the bytes writeBody produces. equals, hashCode and toString go by number
 * alone.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetBankCardData implements TlMethod {

   public static final SchemaFactory CREATOR = new SchemaFactory(2);
   public String number;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.number);
   }

   @Override
   public final int getConstructorId() {
      return 779736953;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GetBankCardData)) {
         return false;
      } else {
         GetBankCardData that = (GetBankCardData)other;
         if(!Intrinsics.areEqual(this.number, that.number)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject response = Serializer.readObject(BankCardData.FACTORY, stream);
      BankCardData result = (BankCardData)response;
      return result;
   }

   @Override
   public final int hashCode() {
      // Calls number.hashCode() directly, so number must be set before this object is hashed.
      return this.number.hashCode();
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return Serializer.appendValue(new StringBuilder("GetBankCardData(number="), this.number, ')');
   }

   @Override 
   public final int getSize() {
      // string: length prefix, bytes, padding to 4; plus constructor id
      int length = Utf8Utils.utf8Length(this.number);
      int prefix;
      // Worked example: a 5-byte number gives 5 + 1 = 6, remainder 2 and padding 2, so 8 string
      // bytes plus the final 4 return 12. A 300-byte number takes the 4-byte prefix, and 304 is
      // already a multiple of 4, so the result is 308.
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
