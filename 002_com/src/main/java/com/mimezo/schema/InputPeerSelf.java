/*
 * A record with an empty body, kept as one shared instance that implements four interfaces, so it
 * can stand wherever any of those types is expected. Reading returns the shared instance without
 * consuming any bytes, and writing goes through Serializer.writeObject with nothing added by
 * writeBody. The create methods delegate to Serializer with this instance as the factory. equals
 * is true for any instance of the class, which matches the fixed hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPeerSelf implements Peer3, BareFactory, InputPeer, RequestPeer {
   public static final InputPeerSelf INSTANCE = new InputPeerSelf();

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The stream is only checked for null; no bytes are read, and callers always get the same
      // object back.
      return INSTANCE;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public int getSize() {
      // The body is empty, so only the extra 4 bytes that every getSize here counts beyond the
      // body remain.
      return 4;
   }

   @Override
   public int getConstructorId() {
      return 2107670217;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (InputPeerSelf)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (InputPeerSelf)Serializer.deserializePartial(this, constructorId, stream);
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean noConstructorCheck) {
      // The result is cast back to this class, so a deserializer result of another type would
      // throw ClassCastException here.
      return (InputPeerSelf)Serializer.deserialize(this, constructorId, stream, noConstructorCheck);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other instanceof InputPeerSelf) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -1137047772;
   }

   @Override
   public String toString() {
      return "InputPeerSelf";
   }
}
