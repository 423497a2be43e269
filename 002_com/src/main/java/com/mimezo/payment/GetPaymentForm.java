/*
 * Request built from a peer, a message id and optional theme parameters, answered with a
 * PaymentForm read through PaymentForm.CREATOR. writeBody emits a flags word, the peer, the
 * message id and then the theme parameters, but only when they are present. getSize mirrors that
 * layout, so the two methods must change together. equals and toString compare or print all three
 * fields.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPaymentForm implements TlMethod {

   public static final SchemaFactory CREATOR = new SchemaFactory(3);
   public Peer3 peer;
   public int msgId;
   public DataJSON themeParams;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      DataJSON themeParams = this.themeParams;
      // Bit 1 is the only flag and marks themeParams as present. The flag and the conditional
      // write below must stay in step, or the written flags would not describe what follows the
      // message id.
      int flags;
      if(themeParams != null) {
         flags = 1;
      } else {
         flags = 0;
      }

      stream.writeInt32(flags);
      this.peer.write(stream);
      stream.writeInt32(this.msgId);
      if(flags != 0) {
         Intrinsics.checkNotNull(themeParams);
         Serializer.writeObject(themeParams, stream);
      }

   }

   @Override
   public final int getConstructorId() {
      return -1976353651;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GetPaymentForm)) {
         return false;
      } else {
         GetPaymentForm that = (GetPaymentForm)other;
         if(!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else if(this.msgId != that.msgId) {
            return false;
         } else {
            if(!Intrinsics.areEqual(this.themeParams, that.themeParams)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject response = Serializer.readObject(PaymentForm.CREATOR, stream);
      PaymentForm result = (PaymentForm)response;
      return result;
   }

   @Override
   public final int hashCode() {
      // peer is dereferenced unconditionally, so it must be non-null. themeParams contributes its
      // data's hash, or 0 when it is absent.
      int result = this.peer.hashCode();
      int msgId = this.msgId;
      result = (result * 31 + msgId) * 31;
      DataJSON themeParams = this.themeParams;
      int themeHash;
      if(themeParams == null) {
         themeHash = 0;
      } else {
         themeHash = themeParams.data.hashCode();
      }

      return result + themeHash;
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "GetPaymentForm(peer=" + this.peer + ", msgId=" + this.msgId + ", themeParams=" + this.themeParams + ")";
   }

   @Override 
   public final int getSize() {
      TlObject themeParams = this.themeParams;
      int size = 0;
      if(themeParams != null) {
         size = themeParams.getSize();
      }

      // The 8 covers the flags word and msgId, and the final 4 is the tag. Example: with no theme
      // and a peer of size 12, the result is 0 + 8 + 12 + 4 = 24.
      size += 8;
      TlObject peer = this.peer;
      int peerSize = 0;
      if(peer != null) {
         peerSize = peer.getSize();
      }

      return size + peerSize + 4;
   }
}
