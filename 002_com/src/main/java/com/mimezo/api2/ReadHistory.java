/*
 * Sends a peer and a maximum message id. The reply is decoded with TlReader.listReader, the same
 * reader EditChatTitle uses.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class ReadHistory implements TlMethod {
   public static final ReaderFactory creator = new ReaderFactory(9);
   public int maxId;
   public Peer3 peer;

   /**
    * Arguments arrive as maxId then peer, but writeBody puts peer first. The order on the wire is
    * what getSize and the receiver rely on.
    */
   public ReadHistory(int maxId, Peer3 peer) {
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.maxId = maxId;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      this.peer.write(stream);
      stream.writeInt32(this.maxId);
   }

   @Override
   public int getConstructorId() {
      return 278595568;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadHistory)) {
         return false;
      } else {
         ReadHistory that = (ReadHistory)other;
         if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else {
            return this.maxId == that.maxId;
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Decoding is delegated entirely to the shared list reader, so no constructor code is
      // checked here.
      return (TlObject)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public int hashCode() {
      // Combines the two fields equals compares.
      return this.peer.hashCode() * 31 + this.maxId;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ReadHistory(peer=");
      builder.append(this.peer);
      builder.append(", maxId=");
      return ToStringHelper.appendAndClose(builder, this.maxId, ')');
   }

   @Override
   public int getSize() {
      TlObject peer = this.peer;
      int size;
      if (peer != null) {
         size = peer.getSize();
      } else {
         size = 0;
      }

      // This 8 is the 4-byte maxId plus 4 bytes of overhead.
      return size + 8;
   }
}
