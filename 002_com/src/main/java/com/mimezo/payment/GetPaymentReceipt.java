/*
 * Request naming a message by peer and message id; its reply is read through
 * PaymentReceipt.CREATOR and returned as a PaymentReceipt. The body is the peer followed by the
 * message id as a 32-bit int, and getSize counts those bytes plus the tag. Equality, hashing and
 * toString use the same two fields.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPaymentReceipt implements TlMethod {

   public static final SchemaFactory CREATOR = new SchemaFactory(4);
   public Peer3 peer;
   public int msgId;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Order matters: peer first, then msgId, matching what getSize counts.
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
   }

   @Override
   public final int getConstructorId() {
      return 611897804;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GetPaymentReceipt)) {
         return false;
      } else {
         GetPaymentReceipt that = (GetPaymentReceipt)other;
         if(!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else if(this.msgId != that.msgId) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject response = Serializer.readObject(PaymentReceipt.CREATOR, stream);
      PaymentReceipt result = (PaymentReceipt)response;
      return result;
   }

   @Override
   public final int hashCode() {
      // Peer hash times 31 plus msgId; peer must be non-null here.
      return this.peer.hashCode() * 31 + this.msgId;
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("GetPaymentReceipt(peer=")).append(this.peer).append(", msgId=");
      return ToStringHelper.appendValue(builder, this.msgId, ')');
   }

   @Override 
   public final int getSize() {
      TlObject peer = this.peer;
      int size = 0;
      if(peer != null) {
         size = peer.getSize();
      }

      // The 8 is the 4-byte msgId plus the 4-byte tag, so a peer of size 12 gives 20.
      return size + 8;
   }
}
