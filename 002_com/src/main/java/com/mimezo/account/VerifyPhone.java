/*
 * Request carrying three strings, the phone number, code hash and code, which writeBody writes in
 * that order; write passes the whole request to Serializer.writeObject. The reply is a boolean
 * constructor mapped to BoolTrue or BoolFalse, and any other id raises
 * UnknownConstructorException. getSize computes the encoded length by applying the same
 * padded-string rule to each string, so it and writeBody must change together. The public fields
 * are not set by any constructor. equals copes with nulls through Intrinsics.areEqual, but
 * hashCode dereferences all three fields and needs them set.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class VerifyPhone implements TlMethod {
   public static final TypeReaderFactory FACTORY = new TypeReaderFactory(25);
   public String phoneNumber;
   public String phoneCodeHash;
   public String phoneCode;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The strings are written in the order phoneNumber, phoneCodeHash, phoneCode, and getSize
      // adds them in the same order.
      stream.writeString(this.phoneNumber);
      stream.writeString(this.phoneCodeHash);
      stream.writeString(this.phoneCode);
   }

   @Override
   public final int getConstructorId() {
      return 1305716726;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof VerifyPhone)) {
            return false;
         }

         // Every field comparison uses Intrinsics.areEqual, so two requests whose fields are null
         // in the same places still compare equal.
         if(!Intrinsics.areEqual(this.phoneNumber, ((VerifyPhone)other).phoneNumber)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.phoneCodeHash, ((VerifyPhone)other).phoneCodeHash)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.phoneCode, ((VerifyPhone)other).phoneCode)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject result;
      // The reply's constructor id is read first: BOOL_TRUE yields BoolTrue and BOOL_FALSE yields
      // BoolFalse.
      int constructorId = stream.readInt32(true);
      if(constructorId != AbstractSerializedData.BOOL_TRUE) {
         if(constructorId != AbstractSerializedData.BOOL_FALSE) {
            // Any other id aborts with UnknownConstructorException and an empty int array.
            throw new UnknownConstructorException(constructorId, new int[0]);
         }

         result = BoolFalse.INSTANCE;
      } else {
         result = BoolTrue.INSTANCE;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // This throws NullPointerException if any field is still null. For example, field hashes of
      // 1, 2 and 3 combine to (1*31+2)*31+3 = 1026.
      int result = this.phoneNumber.hashCode() * 31;
      result = (result + this.phoneCodeHash.hashCode()) * 31;
      result += this.phoneCode.hashCode();
      return result;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      // Null fields print as null here, because StringBuilder.append accepts null.
      StringBuilder builder = new StringBuilder("VerifyPhone(phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(", phoneCodeHash=");
      builder.append(this.phoneCodeHash);
      builder.append(", phoneCode=");
      builder.append(this.phoneCode);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int getSize() {
      // each string: 1- or 4-byte length prefix, padded to a multiple of 4; plus 4 for the constructor id
      int phoneNumberLength = Utf8Utils.utf8Length(this.phoneNumber);
      // For example, an 11-byte number becomes 12 with its one-byte prefix and needs no padding. A
      // 254-byte string switches to the four-byte prefix, giving 258, which is padded to 260.
      if(phoneNumberLength < 254) {
         phoneNumberLength++;
      } else {
         phoneNumberLength += 4;
      }

      // remainder is the length mod 4 and is used to pad up to the next multiple of 4; the
      // trailing + 4 is the constructor id.
      int remainder = phoneNumberLength & 3;
      int size = phoneNumberLength + (remainder == 0 ? 0 : 4 - remainder) + 4;
      // The code hash follows the same rule. For example, 18 bytes becomes 19 and is padded to 20,
      // which is added to the running size.
      int phoneCodeHashLength = Utf8Utils.utf8Length(this.phoneCodeHash);
      if(phoneCodeHashLength < 254) {
         phoneCodeHashLength++;
      } else {
         phoneCodeHashLength += 4;
      }

      remainder = phoneCodeHashLength & 3;
      size = phoneCodeHashLength + (remainder == 0 ? 0 : 4 - remainder) + size;
      // The code follows the same rule. For example, 5 bytes becomes 6 and is padded to 8.
      int phoneCodeLength = Utf8Utils.utf8Length(this.phoneCode);
      if(phoneCodeLength < 254) {
         phoneCodeLength++;
      } else {
         phoneCodeLength += 4;
      }

      remainder = phoneCodeLength & 3;
      // With the sample lengths used above (11, 18 and 5 bytes), the total is 4 + 12 + 20 + 8 = 44
      // bytes.
      return phoneCodeLength + (remainder == 0 ? 0 : 4 - remainder) + size;
   }
}
