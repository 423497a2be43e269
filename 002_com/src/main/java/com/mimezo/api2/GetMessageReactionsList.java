/*
 * Builds an immutable request for the reactions on one message in a peer, with an optional
 * reaction filter and an optional paging offset. writeBody first writes a flags word whose bits
 * say which optional strings follow, then writes only the present ones. getSize counts the same
 * optional parts. The reply is read as a boxed MessageReactionsList, and equals, hashCode and
 * toString cover all five fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class GetMessageReactionsList implements TlMethod {
   public static final TlObjectReader creator = new TlObjectReader(21);
   public final String offset;
   public final Peer3 peer;
   public final String reaction;
   public final int limit;
   public final int messageId;

   public GetMessageReactionsList(Peer3 peer, int messageId, String reaction, String offset, int limit) {
      // Only peer is checked for null. reaction and offset may be null, and a null one is simply
      // left out of the written body.
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
      this.messageId = messageId;
      this.reaction = reaction;
      this.offset = offset;
      this.limit = limit;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int reactionFlag;
      if (this.reaction != null) {
         reactionFlag = 1;
      } else {
         reactionFlag = 0;
      }

      boolean hasOffset;
      if (this.offset != null) {
         hasOffset = true;
      } else {
         hasOffset = false;
      }

      byte flags;
      // The flags word is the offset bit ORed with the reaction bit. Reaction "x" with no offset
      // gives 1, offset only gives 2, both give 3, and neither gives 0.
      if (hasOffset) {
         flags = 2;
      } else {
         flags = 0;
      }

      // bit 0 marks a reaction, bit 1 an offset
      stream.writeInt32(flags | reactionFlag);
      this.peer.write(stream);
      stream.writeInt32(this.messageId);
      // Each optional string is written only if its bit was set above, reaction before offset. The
      // checkNotNull calls restate that the field is non-null on this path.
      if (reactionFlag != 0) {
         String reaction = this.reaction;
         Intrinsics.checkNotNull(reaction);
         stream.writeString(reaction);
      }

      if (hasOffset) {
         String offset = this.offset;
         Intrinsics.checkNotNull(offset);
         stream.writeString(offset);
      }

      // limit is always last, after any optional strings.
      stream.writeInt32(this.limit);
   }

   @Override
   public int getConstructorId() {
      return -521245833;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetMessageReactionsList)) {
         return false;
      } else {
         GetMessageReactionsList that = (GetMessageReactionsList)other;
         if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else if (this.messageId != that.messageId) {
            return false;
         } else if (!Intrinsics.areEqual(this.reaction, that.reaction)) {
            return false;
         } else if (!Intrinsics.areEqual(this.offset, that.offset)) {
            return false;
         } else {
            return this.limit == that.limit;
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is read with Serializer.readBoxed using MessageReactionsList.CREATOR.
      return (TlObject)Serializer.readBoxed(MessageReactionsList.CREATOR, stream);
   }

   @Override
   public int hashCode() {
      // A 31-multiplier chain over peer, messageId, reaction, offset and limit. Null strings hash
      // to 0, matching the null-tolerant comparisons in equals.
      int result = (this.peer.hashCode() * 31 + this.messageId) * 31;
      String reaction = this.reaction;
      int hash;
      if (reaction == null) {
         hash = 0;
      } else {
         hash = reaction.hashCode();
      }

      hash = (result + hash) * 31;
      String offset = this.offset;
      int offsetHash;
      if (offset == null) {
         offsetHash = 0;
      } else {
         offsetHash = offset.hashCode();
      }

      return (hash + offsetHash) * 31 + this.limit;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GetMessageReactionsList(peer=");
      builder.append(this.peer);
      builder.append(", id=");
      builder.append(this.messageId);
      builder.append(", reaction=");
      builder.append(this.reaction);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append(", limit=");
      return ToStringHelper.appendAndClose(builder, this.limit, ')');
   }

   @Override
   public int getSize() {
      int peerSize = 0;
      int size;
      // Each optional string adds 0 when null. Otherwise it adds its UTF-8 length plus a 1- or
      // 4-byte prefix, rounded up to 4. A 3-byte reaction gives 3 + 1 = 4 with no padding, and a
      // 5-byte one gives 8.
      if (this.reaction == null) {
         size = 0;
      } else {
         // length prefix, then padding up to a multiple of 4
         size = Utf8Utils.utf8Length(this.reaction);
         int length;
         if (size < 254) {
            length = size + 1;
         } else {
            length = size + 4;
         }

         size = length & 3;
         if (size == 0) {
            size = 0;
         } else {
            size = 4 - size;
         }

         size += length;
      }

      // This 8 covers the flags word and messageId.
      size += 8;
      int offsetSize;
      if (this.offset == null) {
         offsetSize = 0;
      } else {
         offsetSize = Utf8Utils.utf8Length(this.offset);
         int offsetLength;
         if (offsetSize < 254) {
            offsetLength = offsetSize + 1;
         } else {
            offsetLength = offsetSize + 4;
         }

         offsetSize = offsetLength & 3;
         if (offsetSize == 0) {
            offsetSize = 0;
         } else {
            offsetSize = 4 - offsetSize;
         }

         offsetSize += offsetLength;
      }

      size += offsetSize;
      TlObject peer = this.peer;
      if (peer != null) {
         peerSize = peer.getSize();
      }

      // The final 8 is the 4-byte limit plus 4 bytes of overhead. With no reaction or offset and a
      // peer of size P, the total is P + 16.
      return size + peerSize + 8;
   }
}
