/*
 * Represents a request with no parameters as one shared instance, which is both the method that is
 * sent and the factory that rebuilds it. Writing it adds only what Serializer.writeObject puts
 * around an empty body, which is why getSize reports 4. The reply is read by parseResponse as one
 * of two boolean constants.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ClearAllDrafts implements TlMethod, BareFactory {
   /**
    * Created once in the static block below. Because read hands back this object, every decoded
    * copy is the same instance.
    */
   public static final ClearAllDrafts INSTANCE;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The body is empty because the request carries no fields, so nothing happens here beyond
      // the null check.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Nothing is consumed from the stream, since there are no fields to read back.
      return (TlObject)INSTANCE;
   }

   @Override
   public int getConstructorId() {
      return 2119757468;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ClearAllDrafts;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean allowDefault) {
      // Both factory entry points pass this object to Serializer, which drives the reading.
      // readPartial below takes the same path as createPartial.
      return (TlObject)Serializer.create((BareFactory)this, constructorId, stream, allowDefault);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (TlObject)Serializer.createPartial((BareFactory)this, constructorId, stream);
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is one boxed boolean. The code -1720552011 gives BoolTrue and -1132882121 gives
      // BoolFalse. Any other code throws, carrying that code and an empty array of expected codes.
      int code = stream.readInt32(true);
      if (code != -1720552011) {
         if (code != -1132882121) {
            throw new UnknownConstructorException(code, new int[0]);
         } else {
            return (TlObject)BoolFalse.INSTANCE;
         }
      } else {
         return (TlObject)BoolTrue.INSTANCE;
      }
   }

   @Override
   public int hashCode() {
      // A fixed value keeps hashCode consistent with equals, which treats every instance as equal.
      return -1428994124;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (TlObject)Serializer.createPartial((BareFactory)this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      return "ClearAllDrafts";
   }

   @Override
   public int getSize() {
      return 4;
   }

   static {
      ClearAllDrafts instance = new ClearAllDrafts();
      INSTANCE = instance;
   }
}
