/*
 * A request whose only field is a peer; the body is that peer's own serialised form. parseResponse
 * reads through TlReader.listReader and casts the result to UpdateMarker2, throwing
 * ClassCastException for any other decoded type. getSize adds one 4-byte word to the peer's size.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UnpinAllMessages implements TlMethod {
   public static final ObjectFactory FACTORY = new ObjectFactory(6);
   public Peer3 peer;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // peer starts null and must be assigned before writing or hashing.
      this.peer.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -606007236;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnpinAllMessages)) {
         return false;
      } else {
         return kotlin.jvm.internal.Intrinsics.areEqual(this.peer, ((UnpinAllMessages)other).peer);
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public int hashCode() {
      return this.peer.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return Serializer.closeWithObject(new StringBuilder("UnpinAllMessages(peer="), this.peer, ')');
   }

   @Override
   public int getSize() {
      TlObject field = this.peer;
      int size;
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      // Example: a 12-byte peer gives 16; a null peer gives 4.
      return size + 4;
   }
}
