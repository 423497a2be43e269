/*
 * Represents a vote request made of a peer, a message id and a list of byte-array options. It
 * writes the peer, the 32-bit id, then a vector of byte arrays, and reads the reply through
 * TlReader.listReader as UpdateMarker2. Because the options are arrays, equals and hashCode
 * compare and hash their contents through Arrays, since ArrayList's own methods would use array
 * identity. getSize repeats the prefix-and-padding rule for each array.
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

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SendVote implements TlMethod {
   public static final TypeReader CONSTRUCTOR = new TypeReader(10);
   public Peer3 peer;
   public int msgId;
   public final ArrayList options;

   /**
    * The peer is checked for null, but options is stored as given, so the caller's list is shared,
    * not copied.
    */
   public SendVote(Peer3 peer, int msgId, ArrayList options) {
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.msgId = msgId;
      this.options = options;
   }

   @Override
   public int getConstructorId() {
      return 283795844;
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.options);

      while(iterator.hasNext()) {
         stream.writeByteArray((byte[])iterator.next());
      }

   }

   @Override
   public int hashCode() {
      int optionsHash = 1;
      // Each array is folded in with Arrays.hashCode, so options with equal bytes hash alike, as
      // equals needs; a null list leaves the seed at 1.
      if (this.options != null) {
         for (Object option : this.options) {
            optionsHash = 31 * optionsHash + Arrays.hashCode((byte[])option);
         }
      }
      return Objects.hash(this.peer, this.msgId, optionsHash);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof SendVote) {
         SendVote vote = (SendVote)other;
         if (Intrinsics.areEqual(this.peer, vote.peer) && this.msgId == vote.msgId) {
            ArrayList otherOptions = vote.options;
            ArrayList options = this.options;
            // Lists of equal size are walked index by index. Two empty lists skip the loop and
            // count as equal, and the first pair of differing arrays returns false.
            if (options.size() == otherOptions.size()) {
               int lastIndex = options.size() - 1;
               if (lastIndex >= 0) {
                  int index = 0;

                  while(Arrays.equals((byte[])options.get(index), (byte[])otherOptions.get(index))) {
                     if (index == lastIndex) {
                        return true;
                     }

                     ++index;
                  }

                  return false;
               }

               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int getSize() {
      Peer3 peer = this.peer;
      int peerSize;
      if (peer != null) {
         peerSize = peer.getSize();
      } else {
         peerSize = 0;
      }

      // The 8 added to the peer size include the 4-byte msgId.
      peerSize += 8;
      ArrayList options = this.options;
      int optionsSize = 0;
      if (options != null) {
         optionsSize = 8;
         for(Iterator iterator = options.iterator(); iterator.hasNext(); ) {
            byte[] bytes = (byte[])iterator.next();
            int bytesSize;
            if (bytes == null) {
               bytesSize = 0;
            } else {
               // length prefix of 1 or 4 bytes, then padding to a multiple of 4
               int length = bytes.length;
               // For example, 5 bytes become 6 with the prefix and pad to 8, 253 bytes become 254
               // and pad to 256, and 254 bytes take the 4-byte form, 258, padded to 260.
               if (bytes.length < 254) {
                  ++length;
               } else {
                  length += 4;
               }

               int remainder = length & 3;
               bytesSize = length + (remainder == 0 ? 0 : 4 - remainder);
            }

            optionsSize += bytesSize;
         }
      }

      return peerSize + optionsSize;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SendVote(peer=");
      builder.append(this.peer);
      builder.append(", msgId=");
      builder.append(this.msgId);
      builder.append(", options=");
      builder.append(this.options);
      builder.append(')');
      return builder.toString();
   }
}
