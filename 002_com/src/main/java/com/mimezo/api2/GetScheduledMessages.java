/*
 * Builds a request carrying a peer and a list of int ids. Its reply is decoded like the scheduled
 * history request: a leading constructor id chooses among four result forms. writeBody writes
 * peer, then writes the ids as 32-bit ints through Serializer.writeVector, and getSize follows the
 * same layout.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetScheduledMessages implements TlMethod {
   public Peer3 peer;

   /**
    * Final, and not null-checked by the constructor. Each element must be a Number, because
    * writeBody casts to Number and writes intValue, which narrows any wider value.
    */
   public final ArrayList ids;

   public static final TlObjectFactory factory = new TlObjectFactory(8);

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        for (Iterator<Object> it = Serializer.writeVector(stream, 481674261, this.ids); it.hasNext(); ) {
          Object it2 = it.next();
          stream.writeInt32(((Number)it2).intValue());
        } 
    }

    @Override
    public int getConstructorId() {
        return -1111817116;
      }

      /**
       * Only peer is checked. A null list is accepted and counted as zero bytes by getSize, but
       * hashCode dereferences it.
       */
      public GetScheduledMessages(Peer3 peer, ArrayList id) {
         Intrinsics.checkNotNullParameter(peer, "peer");
         this.peer = peer;
         this.ids = id;
      }

      public boolean equals(Object other) {
        if (this == other) return true; 
         if (!(other instanceof GetScheduledMessages)) return false; 
         GetScheduledMessages tlOther = (GetScheduledMessages)other;
         if (!Intrinsics.areEqual(this.peer, tlOther.peer)) return false; 
         if (!Intrinsics.areEqual(this.ids, tlOther.ids)) return false; 
         return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
         // Same four ids as GetScheduledHistory.parseResponse, checked in a different order with
         // the same results.
         int __constructor = stream.readInt32(true);
         switch (__constructor) {
            case -1938715001:
               return ReaderFactory.readMessages(stream);
            case 1682413576:
               return SchemaReader.readChannelMessages(stream);
            case 978610270:
               return ReaderFactory.readMessagesSlice(stream);
            case 1951620897:
               int count = stream.readInt32(true);
               MessagesNotModified object = new MessagesNotModified();
               object.count = count;
               return object;
         } 
        // An unmatched id throws after the 4-byte id has been consumed.
        throw new UnknownConstructorException(__constructor, new int[0]);
    }

    public int hashCode() {
        int __result = 0;
         __result = __result * 31 + this.peer.hashCode();
         __result = __result * 31 + this.ids.hashCode();
         return __result;
      }

      @Override
      public void write(AbstractSerializedData tlStream) {
            Serializer.writeObject(this, tlStream);
      }

      public String toString() {
        // Labels the ids field as id, matching the constructor parameter name.
        return "GetScheduledMessages(peer=" + this.peer + ", id=" + this.ids + ')';
      }

      @Override
      public int getSize() {
         int baseSize = 0;
         baseSize += (this.peer == null) ? 0 : this.peer.getSize();
         baseSize += 4;
         if (this.ids != null) {
            // 8 bytes before the elements and 4 per id, matching writeInt32. Example: three ids
            // give 8 + 3 * 4 = 20, added to the peer's size and 4 fixed bytes.
            baseSize += 8;
            for(Number it : (Iterable<Number>) this.ids){
               baseSize += 4;
            } 
         } 
         return baseSize;
      }
}
