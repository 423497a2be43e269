/*
 * Sends a peer and a message id, and decodes a list of 64-bit values by hand. The reply must be a
 * vector header, then a count, then that many int64 values, which are collected into a LongList.
 * Fields are mutable and no constructor sets them, so peer must be assigned before writeBody or
 * hashCode dereference it.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.LongList;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class GetMessageReadParticipants implements TlMethod {
   public static final TlObjectReader creator = new TlObjectReader(22);
   public int msgId;
   public Peer3 peer;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The peer's own serialization comes first, so msgId lands right after however many bytes
      // the peer writes.
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
   }

   @Override
   public int getConstructorId() {
      return 745510839;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetMessageReadParticipants)) {
         return false;
      } else {
         GetMessageReadParticipants that = (GetMessageReadParticipants)other;
         if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else {
            return this.msgId == that.msgId;
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int i = LongList.defaultValue;
      // The first int must be 481674261, the same header the writeBody methods here pass to
      // Serializer.beginVector. Anything else throws UnknownConstructorException carrying that
      // code.
      int value = stream.readInt32(true);
      // the response is a vector of longs
      if (value != 481674261) {
         throw new UnknownConstructorException(value, new int[0]);
      } else {
         // This is the number of entries that follow. Each entry is read as a 64-bit value and
         // boxed into the list, so a count of 0 returns an empty LongList.
         value = stream.readInt32(true);
         LongList list = new LongList(value);

         for(i = 0; i < value; ++i) {
            long id = stream.readInt64(true);
            list.add(Long.valueOf(id));
         }

         return list;
      }
   }

   @Override
   public int hashCode() {
      return this.peer.hashCode() * 31 + this.msgId;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GetMessageReadParticipants(peer=");
      builder.append(this.peer);
      builder.append(", msgId=");
      return ToStringHelper.appendAndClose(builder, this.msgId, ')');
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

      // This 8 is the 4-byte msgId plus 4 bytes of overhead. A null peer adds 0 to the count.
      return size + 8;
   }
}
