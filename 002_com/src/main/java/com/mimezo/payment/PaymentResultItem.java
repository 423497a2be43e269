/*
 * PaymentResult variant wrapping an updates object. PaymentResultFactory builds it for id
 * 1314881805, the same id getConstructorId returns here. The body is just the updates object
 * writing itself, so getSize is that object's size plus the 4-byte tag. equals and hashCode
 * compare only updates.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class PaymentResultItem implements PaymentResult {

   public static final SchemaFactory CREATOR = new SchemaFactory(7);
   public UpdateMarker2 updates;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      this.updates.write(stream);
   }

   @Override
   public final int getConstructorId() {
      return 1314881805;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentResultItem)) {
         return false;
      } else {
         PaymentResultItem that = (PaymentResultItem)other;
         if(!Intrinsics.areEqual(this.updates, that.updates)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // updates must be non-null for hashCode and writeBody.
      return this.updates.hashCode();
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "PaymentResultItem(updates=" + this.updates + ")";
   }

   @Override 
   public final int getSize() {
      TlObject updates = this.updates;
      int size = 0;
      if(updates != null) {
         size = updates.getSize();
      }

      // Example: updates of size 40 gives 44.
      return size + 4;
   }
}
