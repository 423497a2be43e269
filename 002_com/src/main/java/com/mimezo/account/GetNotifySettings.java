/*
 * Request object carrying a single peer. writeBody serializes only the peer, and write hands the
 * whole request to Serializer.writeObject. parseResponse decodes the reply as a PeerNotifySettings
 * through that class's FACTORY. Equality and hashing depend on the peer alone.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ObjectBaseD;
import com.mimezo.schema.PeerNotifySettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetNotifySettings implements TlMethod {
   public static final SchemaDeserializer FACTORY = new SchemaDeserializer(14);
   public ObjectBaseD peer;

   public GetNotifySettings(ObjectBaseD peer) {
      // A null peer is rejected at construction, so writeBody and hashCode can dereference it
      // without a check, as long as the public field is not later set to null.
      Intrinsics.checkNotNullParameter(peer, "peer");
      this.peer = peer;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Only the peer goes into the body, because the constructor id is supplied separately by
      // getConstructorId.
      this.peer.write(stream);
   }

   @Override
   public final int getConstructorId() {
      return 313765169;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof GetNotifySettings)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.peer, ((GetNotifySettings)other).peer)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is read with PeerNotifySettings.FACTORY and then cast; if any other type comes
      // back, the cast throws ClassCastException.
      return (PeerNotifySettings)Serializer.readObject(PeerNotifySettings.FACTORY, stream);
   }

   @Override
   public final int hashCode() {
      return this.peer.hashCode();
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "GetNotifySettings(peer=" + this.peer + ")";
   }

   @Override
   public final int getSize() {
      // The size is the peer's own size plus 4 bytes, and a null peer counts as 0. For example, a
      // 12-byte peer gives 16.
      TlObject peerObject = this.peer;
      int size;
      if(peerObject != null) {
         size = peerObject.getSize();
      } else {
         size = 0;
      }

      // 4 bytes for the constructor id
      size += 4;
      return size;
   }
}
