/*
 * Requests a page of messages for a peer, bounded by an offset id, an extra offset, a limit and
 * max/min ids, which are written as five ints after the peer. parseResponse chooses among four
 * reply shapes by the leading code and hands the three full message lists to shared readers. A
 * no-argument constructor fills in EmptyInputStub and zeros. peer, addOffset and limit stay
 * mutable afterwards while the other ids are fixed.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class GetUnreadMentions implements TlMethod {
   public static final TlObjectFactory creator = new TlObjectFactory(14);
   public int addOffset;
   public int limit;
   public final int maxId;
   public final int minId;
   public final int offsetId;
   public Peer3 peer;

   public GetUnreadMentions(Peer3 peer, int offsetId, int addOffset, int limit, int maxId, int minId) {
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.offsetId = offsetId;
      this.addOffset = addOffset;
      this.limit = limit;
      this.maxId = maxId;
      this.minId = minId;
   }

   public GetUnreadMentions() {
      // Gives a request whose peer is EmptyInputStub.INSTANCE and whose numbers are all 0, for
      // callers that set fields afterwards.
      this(EmptyInputStub.INSTANCE, 0, 0, 0, 0, 0);
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The order is fixed: peer, offsetId, addOffset, limit, maxId, minId. getSize counts the
      // five ints as 20 bytes.
      this.peer.write(stream);
      stream.writeInt32(this.offsetId);
      stream.writeInt32(this.addOffset);
      stream.writeInt32(this.limit);
      stream.writeInt32(this.maxId);
      stream.writeInt32(this.minId);
   }

   @Override
   public int getConstructorId() {
      return 1180140658;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetUnreadMentions)) {
         return false;
      } else {
         GetUnreadMentions that = (GetUnreadMentions)other;
         if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else if (this.offsetId != that.offsetId) {
            return false;
         } else if (this.addOffset != that.addOffset) {
            return false;
         } else if (this.limit != that.limit) {
            return false;
         } else if (this.maxId != that.maxId) {
            return false;
         } else {
            return this.minId == that.minId;
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int code = stream.readInt32(true);
      // Dispatches on the code just read. Three of the codes pass the rest of the stream to
      // ReaderFactory or SchemaReader, which carry on from the byte after the code.
      switch(code) {
      case -1938715001:
         return ReaderFactory.readMessages(stream);
      case 978610270:
         return ReaderFactory.readMessagesSlice(stream);
      case 1682413576:
         return SchemaReader.readChannelMessages(stream);
      case 1951620897:
         // The not-modified reply carries only one int, which is stored as count. No messages are
         // read.
         MessagesNotModified notModified = new MessagesNotModified();
         code = stream.readInt32(true);
         notModified.count = code;
         return notModified;
      default:
         // Any other code is put into the exception so the caller sees what arrived.
         throw new UnknownConstructorException(code, new int[0]);
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier chain over all six fields in constructor order, consistent with equals.
      return ((((this.peer.hashCode() * 31 + this.offsetId) * 31 + this.addOffset) * 31 + this.limit) * 31 + this.maxId) * 31 + this.minId;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GetUnreadMentions(peer=");
      builder.append(this.peer);
      builder.append(", offsetId=");
      builder.append(this.offsetId);
      builder.append(", addOffset=");
      builder.append(this.addOffset);
      builder.append(", limit=");
      builder.append(this.limit);
      builder.append(", maxId=");
      builder.append(this.maxId);
      builder.append(", minId=");
      return ToStringHelper.appendAndClose(builder, this.minId, ')');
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

      // The 24 is five 4-byte ints plus 4 bytes of overhead, so a peer of size 8 gives 32.
      return size + 24;
   }
}
