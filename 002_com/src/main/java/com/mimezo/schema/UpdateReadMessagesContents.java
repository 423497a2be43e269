/*
 * Update listing message ids for a peer, followed by pts and ptsCount. writeBody writes the peer,
 * then a vector of int32 ids, then the two counters, and getSize sums the same parts in the same
 * order. getSize counts zero for a null peer or list, whereas writeBody and hashCode dereference
 * both.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateReadMessagesContents implements Update2 {
   public static final TlFactoryScheduled FACTORY = new TlFactoryScheduled(25);
   public MessageEntityBase peer;
   /**
    * Holds Numbers. Each one is narrowed with intValue and written as an int32, so a wider value
    * such as a Long keeps only its low 32 bits.
    */
   public ArrayList messages;
   public int pts;
   public int ptsCount;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      this.peer.write(stream);
      // The vector header goes out before the loop, and the ids then follow in list order.
      Iterator iterator = com.mimezo.tl.helper.Serializer.startVector(stream, 481674261, this.messages);
      while (iterator.hasNext()) {
         stream.writeInt32(((Number)iterator.next()).intValue());
      }
      stream.writeInt32(this.pts);
      stream.writeInt32(this.ptsCount);
   }

   public final ArrayList getMessages() {
      return this.messages;
   }

   @Override
   public final int getConstructorId() {
      return -270109761;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateReadMessagesContents)) {
         return false;
      } else {
         UpdateReadMessagesContents update = (UpdateReadMessagesContents)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, update.peer)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messages, update.messages)) {
            return false;
         } else if (this.pts != update.pts) {
            return false;
         } else {
            return this.ptsCount == update.ptsCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.peer.hashCode() * 31;
      return (ToStringAndHash.addHash(this.messages, result, 31) + this.pts) * 31 + this.ptsCount;
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return com.mimezo.core4.ToStringHelper.closeWithInt(new StringBuilder("UpdateReadMessagesContents(peer=").append(this.peer).append(", messages=").append(this.messages).append(", pts=").append(this.pts).append(", ptsCount="), this.ptsCount, ')');
   }

   @Override
   public final int getSize() {
      com.mimezo.tl2.TlObject peer = this.peer;
      int messagesSize = 0;
      int size;
      if (peer != null) {
         size = peer.getSize();
      } else {
         size = 0;
      }
      // The 4 bytes counted outside the body. pts and ptsCount are added as the final 8 in the
      // return.
      size += 4;
      Iterable messages = this.messages;
      if (messages != null) {
         // 8 for the vector header plus 4 per id. For example, three ids give 8 + 12 = 20, and
         // with a 12-byte peer the total is 12 + 4 + 20 + 8 = 44.
         messagesSize = 8;
         for (Number number : (Iterable<Number>)messages) {
            number.intValue();
            messagesSize += 4;
         }
      }
      return size + messagesSize + 8;
   }
}
