/*
 * Shared singleton with constructor id 0. write hands it to Serializer.writeObject, but writeBody
 * ends by throwing what Serializer.nullArgument returns, and getSize throws
 * UnsupportedOperationException on every call.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class NullBoxedType implements TypeMarkerAlt {
   public static final NullBoxedType INSTANCE = new NullBoxedType();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      throw Serializer.nullArgument(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return 0;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public int getSize() {
      throw new UnsupportedOperationException();
   }
}
