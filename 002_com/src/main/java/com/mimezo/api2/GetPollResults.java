/*
 * Builds a request holding a peer and a message id, writes the peer and then the id, and reads the
 * reply with Serializer.readObject and TlReader.listReader, casting it to UpdateMarker2. Equality,
 * hashing and toString cover both fields, so two requests for the same peer and message compare
 * equal.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetPollResults implements TlMethod {
   public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(1);
   public Peer3 peer;
   public int msgId;

   /**
    * The id comes first in this parameter list even though the peer is written first; a null peer
    * makes checkNotNullParameter throw.
    */
   public GetPollResults(int msgId, Peer3 peer) {
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.msgId = msgId;
   }

   @Override
   public int getConstructorId() {
      return 1941660731;
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // On the stream the peer comes before msgId, the same order getSize counts them in.
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
   }

   @Override
   public int hashCode() {
      return this.peer.hashCode() * 31 + this.msgId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetPollResults)) {
         return false;
      } else {
         GetPollResults request = (GetPollResults)other;
         if (!Intrinsics.areEqual(this.peer, request.peer)) {
            return false;
         } else {
            return this.msgId == request.msgId;
         }
      }
   }

   @Override
   public int getSize() {
      Peer3 peer = this.peer;
      int size;
      if (peer != null) {
         size = peer.getSize();
      } else {
         size = 0;
      }

      // Four of the eight extra bytes are the 32-bit msgId, so a 12-byte peer gives 12 + 8 = 20.
      return size + 8;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GetPollResults(peer=");
      builder.append(this.peer);
      builder.append(", msgId=");
      builder.append(this.msgId);
      builder.append(')');
      return builder.toString();
   }
}
