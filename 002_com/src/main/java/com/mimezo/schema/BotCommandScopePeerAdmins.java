/*
 * Holds a bot command scope tied to one peer, encoded as its constructor id followed by the peer.
 * write hands the whole object to Serializer.writeObject, while writeBody emits only the peer.
 * getSize counts four id bytes plus the peer's own size. Equality and hashing depend on the peer
 * alone.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class BotCommandScopePeerAdmins implements BotCommandScope {
   public static final ObjectCodec FACTORY = new ObjectCodec(7);
   public Peer3 peer;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The peer must be set before writing, because it is dereferenced here without a null check.
      this.peer.write(stream);
   }

   @Override
   public int getConstructorId() {
      return 1071145937;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BotCommandScopePeerAdmins)) {
         return false;
      } else {
         BotCommandScopePeerAdmins that = (BotCommandScopePeerAdmins)other;
         if (!Intrinsics.areEqual((Object)this.peer, (Object)that.peer)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Like writeBody, this dereferences peer, so a null peer fails here.
      return this.peer.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return Serializer.appendClosing(new StringBuilder("BotCommandScopePeerAdmins(peer="), this.peer, ')');
   }

   @Override
   public int getSize() {
      // A null peer counts as zero bytes and the 4 is the constructor id, so a 12-byte peer gives
      // 16.
      int size = peer != null ? peer.getSize() : 0;
      return 4 + size;
   }
}
