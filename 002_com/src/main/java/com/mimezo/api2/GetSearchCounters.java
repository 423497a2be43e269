/*
 * A request made of a peer and a list of filters, written as the peer object followed by one
 * vector of filters. The response is a vector. parseResponse checks its header against the same
 * value writeBody passes to beginVector, reads a 32-bit count, then decodes that many
 * SearchCounter objects into an ObjectList. getSize adds the peer's size, one 4-byte word, and the
 * filter vector.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetSearchCounters implements TlMethod {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(9);
   public Peer3 peer;
   public final ArrayList filters;

   /**
    * peer is checked for null here but filters is not. filters cannot be reassigned afterwards,
    * while peer can.
    */
   public GetSearchCounters(Peer3 peer, ArrayList filters) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.filters = filters;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // The peer's own write runs first, so its bytes come before the filter vector.
      this.peer.write(stream);
      Iterator iterator = Serializer.beginVector(stream, 481674261, this.filters);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   @Override
   public int getConstructorId() {
      return 1932455680;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetSearchCounters)) {
         return false;
      } else {
         GetSearchCounters that = (GetSearchCounters)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.filters, that.filters);
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // static field of ObjectList is read; the value is not used
      int defaultCapacity = ObjectList.defaultValue;
      int constructor = stream.readInt32(true);
      // Any other header is reported as an unknown constructor before a count is read.
      if (constructor != 481674261) {
         throw new UnknownConstructorException(constructor, new int[0]);
      } else {
         // The count sets both the list's capacity and the loop bound. A count of 0 returns an
         // empty list without reading further.
         int count = stream.readInt32(true);
         ObjectList result = new ObjectList(count);

         for(int i = 0; i < count; ++i) {
            // Each element is decoded through SearchCounter.FACTORY and cast, so a decoded object
            // of another type throws ClassCastException.
            result.add((SearchCounter)Serializer.readWithFactory(SearchCounter.FACTORY, stream));
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // peer and filters must both be non-null here.
      return this.peer.hashCode() * 31 + this.filters.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithObject(new StringBuilder("GetSearchCounters(peer=").append(this.peer).append(", filters="), this.filters, ')');
   }

   @Override
   public int getSize() {
      TlObject field = this.peer;
      int filtersSize = 0;
      int size;
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      // The single fixed 4-byte word; a null peer counts as 0.
      size += 4;
      Iterable list = (Iterable)this.filters;
      int result = filtersSize;
      if (list != null) {
         filtersSize = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); filtersSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }

         result = filtersSize;
      }

      // Example: a 12-byte peer and two 16-byte filters give 12 + 4 + 8 + 32 = 56.
      return size + result;
   }
}
