/*
 * Request object holding a single key. writeBody serializes only that key, write delegates the
 * full encoding to Serializer.writeObject, and parseResponse reads the reply as PrivacyRules
 * through its FACTORY. No constructor assigns key, so it starts null and must be set before
 * writeBody or hashCode is called.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ReportReason;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPrivacy implements TlMethod {
   public static final SchemaDeserializer FACTORY = new SchemaDeserializer(15);
   public ReportReason key;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // This throws NullPointerException if key was never assigned.
      this.key.write(stream);
   }

   @Override
   public final int getConstructorId() {
      return -623130288;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof GetPrivacy)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.key, ((GetPrivacy)other).key)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is decoded with PrivacyRules.FACTORY; the cast throws ClassCastException if
      // anything else comes back.
      return (PrivacyRules)Serializer.readObject(PrivacyRules.FACTORY, stream);
   }

   @Override
   public final int hashCode() {
      // Like writeBody, this needs a non-null key, whereas equals tolerates null through
      // Intrinsics.areEqual.
      return this.key.hashCode();
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "GetPrivacy(key=" + this.key + ")";
   }

   @Override
   public final int getSize() {
      // A null key contributes 0, so an unset request reports just the 4 constructor-id bytes.
      TlObject keyObject = this.key;
      int size;
      if(keyObject != null) {
         size = keyObject.getSize();
      } else {
         size = 0;
      }

      // 4 bytes for the constructor id
      size += 4;
      return size;
   }
}
