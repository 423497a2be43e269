/*
 * A record with an empty body, shared as one instance. Reads give back that instance without
 * consuming any bytes, and writeBody adds nothing to the stream. The create and partial-read
 * methods hand off to Serializer with this instance as the factory. Any two instances compare
 * equal, and the constant hash keeps hashing consistent with that.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionEmpty implements InputPeerTypeMarker, BareFactory {
   public static final MessageActionEmpty INSTANCE = new MessageActionEmpty();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // No bytes are read, so this instance's encoding is only what Serializer writes around the
      // empty body.
      return INSTANCE;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public int getSize() {
      // The body is empty, so only the extra 4 bytes counted beyond each body here remain.
      return 4;
   }

   @Override
   public int getConstructorId() {
      return -1230047312;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (MessageActionEmpty)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (MessageActionEmpty)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean noConstructorCheck) {
      // The Serializer result is cast to this class; a value of another type would throw
      // ClassCastException here.
      return (MessageActionEmpty)Serializer.deserialize(this, constructorId, stream, noConstructorCheck);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other instanceof MessageActionEmpty) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return 188168260;
   }

   @Override
   public String toString() {
      return "MessageActionEmpty";
   }
}
