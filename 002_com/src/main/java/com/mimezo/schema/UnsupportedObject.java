/*
 * Placeholder singleton with constructor id 0 that cannot be encoded. writeBody throws the
 * exception built by Serializer.unsupportedOperation, and getSize throws
 * UnsupportedOperationException, so any encoding path that reaches either one fails.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UnsupportedObject implements GroupCallBase {
   /**
    * Shared single instance; the class holds no state.
    */
   public static final UnsupportedObject INSTANCE = new UnsupportedObject();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      throw Serializer.unsupportedOperation(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return 0;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public int getSize() {
      throw new UnsupportedOperationException();
   }
}
