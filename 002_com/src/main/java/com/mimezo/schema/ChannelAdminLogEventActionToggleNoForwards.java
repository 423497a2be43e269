/*
 * Admin-log action carrying one new value, stored as a plain Object. writeBody and getSize cast
 * that value to TlObject, so it must be one whenever the action is written or sized. The size is
 * the value's size plus four bytes for the constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionToggleNoForwards implements ChannelAdminLogEventAction {
   public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(22);
   public Object newValue;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The cast throws ClassCastException if newValue is not a TlObject.
      Intrinsics.checkNotNullParameter(stream, "stream");
      ((TlObject)this.newValue).write(stream);
   }

   @Override
   public int getConstructorId() {
      return -886388890;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChannelAdminLogEventActionToggleNoForwards) {
            // newValue.equals is called directly, so any comparison with a different instance
            // needs a non-null newValue.
            if (this.newValue.equals(((ChannelAdminLogEventActionToggleNoForwards)other).newValue)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.newValue.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return Serializer.appendValueClosing(new StringBuilder("ChannelAdminLogEventActionToggleNoForwards(newValue="), this.newValue, ')');
   }

   @Override
   public int getSize() {
      // Example: a value of 4 bytes gives 8.
      return ((TlObject)this.newValue).getSize() + 4;
   }
}
