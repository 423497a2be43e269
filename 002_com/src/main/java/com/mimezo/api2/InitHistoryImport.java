/*
 * Describes a request that pairs a peer with a file value and a media count, writes them in that
 * order, and parses the reply as a bare HistoryImport using its CONSTRUCTOR_INFO. No constructor
 * is declared, so callers fill the public fields directly. writeBody and hashCode dereference peer
 * and file as they are set. getSize counts a null peer or file as zero bytes.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InitHistoryImport implements TlMethod {
   public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(25);
   public Peer3 peer;
   public ValueSetter file;
   public int mediaCount;

   @Override
   public int getConstructorId() {
      return 873008187;
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return (HistoryImport)Serializer.readBareObject(HistoryImport.CONSTRUCTOR_INFO, stream);
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Both peer and file must be assigned before writing, since each is dereferenced here; the
      // body is peer, file, then the 32-bit count.
      this.peer.write(stream);
      this.file.write(stream);
      stream.writeInt32(this.mediaCount);
   }

   @Override
   public int hashCode() {
      // Folds the three fields with the usual multiplier 31 in declaration order, so instances
      // that are equal by equals hash alike.
      return (this.peer.hashCode() * 31 + this.file.hashCode()) * 31 + this.mediaCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InitHistoryImport)) {
         return false;
      } else {
         InitHistoryImport request = (InitHistoryImport)other;
         if (!Intrinsics.areEqual(this.peer, request.peer)) {
            return false;
         } else if (!Intrinsics.areEqual(this.file, request.file)) {
            return false;
         } else {
            return this.mediaCount == request.mediaCount;
         }
      }
   }

   @Override
   public int getSize() {
      Peer3 peer = this.peer;
      int fileSize = 0;
      int size;
      if (peer != null) {
         size = peer.getSize();
      } else {
         size = 0;
      }

      size += 4;
      ValueSetter file = this.file;
      if (file != null) {
         fileSize = file.getSize();
      }

      // This is the peer and file sizes plus two 4-byte slots, one of them mediaCount; a 12-byte
      // peer and a 20-byte file give 12 + 4 + 20 + 4 = 40.
      return size + fileSize + 4;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("InitHistoryImport(peer=");
      builder.append(this.peer);
      builder.append(", file=");
      builder.append(this.file);
      builder.append(", mediaCount=");
      builder.append(this.mediaCount);
      builder.append(')');
      return builder.toString();
   }
}
