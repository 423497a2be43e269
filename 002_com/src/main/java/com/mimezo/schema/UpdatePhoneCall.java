/*
 * Update wrapping one phone call object, encoded as the constructor id followed by the call
 * itself. getSize adds four to the call's size and counts a null call as zero. equals and hashCode
 * depend only on phoneCall.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePhoneCall implements Update2 {
   public static final ObjectDeserializer FACTORY = new ObjectDeserializer(13);
   public LongIdentified phoneCall;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // phoneCall must be set, because both this and hashCode dereference it.
      this.phoneCall.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -1425052898;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdatePhoneCall)) {
         return false;
      } else {
         UpdatePhoneCall that = (UpdatePhoneCall)other;
         if (!Intrinsics.areEqual((Object)this.phoneCall, (Object)that.phoneCall)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.phoneCall.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      // String concatenation prints a null phoneCall as the word null instead of failing.
      return "UpdatePhoneCall(phoneCall=" + this.phoneCall + ')';
   }

   @Override
   public int getSize() {
      int size = phoneCall != null ? phoneCall.getSize() : 0;
      // Example: a 28-byte call gives 32.
      return 4 + size;
   }
}
