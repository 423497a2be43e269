/*
 * A request made of a peer and a 32-bit period, written in that order. parseResponse hands the
 * whole response to Serializer.readObject with TlReader.listReader and casts the result to
 * UpdateMarker2. A decoded object of any other type therefore throws ClassCastException. getSize
 * is the peer's size plus 8.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SetHistoryTTL implements TlMethod {
   public static final TypeReader FACTORY = new TypeReader(17);
   public Peer3 peer;
   public int period;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // peer has no default and starts null, so it must be assigned before writing.
      this.peer.write(stream);
      stream.writeInt32(this.period);
   }

   @Override
   public int getConstructorId() {
      return -1207017500;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetHistoryTTL)) {
         return false;
      } else {
         SetHistoryTTL that = (SetHistoryTTL)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else {
            return this.period == that.period;
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
   }

   @Override
   public int hashCode() {
      // Multiplies the peer hash by 31 and adds period; peer must be non-null.
      return this.peer.hashCode() * 31 + this.period;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return com.mimezo.core4.ToStringHelper.closeWithInt(new StringBuilder("SetHistoryTTL(peer=").append(this.peer).append(", period="), this.period, ')');
   }

   @Override
   public int getSize() {
      TlObject field = this.peer;
      int size;
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      // 4 bytes of period plus one 4-byte word; a null peer counts as 0.
      return size + 8;
   }
}
