/*
 * Models a serializable result holding a MessageEntityBase peer and two untyped lists, chats and
 * users, and serves as the reply type that ResolvePhone and ResolveUsername read through FACTORY.
 * writeBody writes peer, then for each list calls Serializer.writeVectorHeader and writes every
 * element in iteration order. getSize must match that layout: the peer's size, 4 bytes for
 * getConstructorId's int, and for each non-null list 8 bytes plus its elements' sizes.
 */
package com.mimezo.contacts;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class StickerSet implements TlSerializable, TlObject {
   public static final ObjectCodec FACTORY = new ObjectCodec(23);
   public MessageEntityBase peer;
   public ArrayList chats;
   public ArrayList users;


   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      peer.write(stream);
      // Serializer.writeVectorHeader is passed the stream, an id and the list, and the iterator it
      // returns drives the element writes; each element must be a TlObject or the cast fails.
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, chats);
      while (iterator.hasNext()) {
         ((TlObject) iterator.next()).write(stream);
      }
      Iterator iterator1 = Serializer.writeVectorHeader(stream, 481674261, users);
      while (iterator1.hasNext()) {
         ((TlObject) iterator1.next()).write(stream);
      }
   }

   @Override
   public int getConstructorId() {
      return 2131196633;
   }



   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof StickerSet)) return false;
      StickerSet that = (StickerSet) other;
      if (!Intrinsics.areEqual(peer, that.peer)) {
         return false;
      }
      if (!Intrinsics.areEqual(chats, that.chats)) {
         return false;
      }
      if (!Intrinsics.areEqual(users, that.users)) {
         return false;
      }
      return true;
   }



   @Override
   public int hashCode() {
      int result;

      result = peer.hashCode();
      result = result * 31;
      result = result + Objects.hashCode(chats);
      result = result * 31;
      result = result + users.hashCode();
      return result;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public int getSize() {
      int size = 0;

      if (peer != null) {
         size += peer.getSize();
      }
      size += 4;
      if (chats != null) {
         size += 8;
         // Two chats of 20 and 24 bytes add 8 + 20 + 24 = 52 bytes; an empty list still adds 8.
         for (TlObject object : ((Iterable<TlObject>) chats)) {

            size += object.getSize();
         }
      }
      if (users != null) {
         size += 8;
         for (TlObject object : ((Iterable<TlObject>) users)) {

            size += object.getSize();
         }
      }
      return size;
   }


   @Override
   public String toString() {
      return "ResolvedPeer(peer=" + peer + ", chats=" + chats + ", users=" + users + ')';
   }

}
