/*
 * Pairs a peer object with an int date. It writes the peer through the peer's own write method,
 * then the int. getSize adds the peer's own size to 8, which is the date plus the extra 4 bytes
 * beyond the body, and treats a missing peer as 0. equals compares both fields; hashCode calls
 * peerId.hashCode directly, so it needs peerId to be set.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PeerBlocked implements TlSerializable, TlObject {
   public static final ObjectCodec2 CREATOR = new ObjectCodec2(11);
   public MessageEntityBase peerId;
   public int date;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The peer is written before the date, and getSize and equals both assume these two fields
      // make up the whole body.
      this.peerId.write(stream);
      stream.writeInt32(this.date);
   }

   @Override
   public int getConstructorId() {
      return -386039788;
   }

   @Override
   public int getSize() {
      int size = 0;
      MessageEntityBase peer = this.peerId;
      if (peer != null) {
         size = peer.getSize();
      }

      return size + 8;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof PeerBlocked)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.peerId, ((PeerBlocked)other).peerId)) {
            return false;
         }

         if (this.date != ((PeerBlocked)other).date) {
            result = false;
         }

         if (!result) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Example: a peer hash of 10 and a date of 3 give 10 * 31 + 3 = 313.
      return this.peerId.hashCode() * 31 + this.date;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PeerBlocked(peerId=");
      builder.append(this.peerId).append(", date=").append(this.date).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
