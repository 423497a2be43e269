/*
 * An immutable request whose whole body is one int hash. The reply is decoded by
 * Serializer.readObject through TlTypeFactory.FACTORY_1.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class GetAvailableReactions implements TlMethod {
   public static final PacketFactory creator = new PacketFactory(29);
   public final int hash;

   /**
    * hash is final, so equals and hashCode cannot change once the object is built.
    */
   public GetAvailableReactions(int hash) {
      this.hash = hash;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.hash);
   }

   @Override
   public int getConstructorId() {
      return 417243308;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetAvailableReactions)) {
         return false;
      } else {
         GetAvailableReactions that = (GetAvailableReactions)other;
         return this.hash == that.hash;
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      return (TlObject)Serializer.readObject(TlTypeFactory.FACTORY_1, stream);
   }

   @Override
   public int hashCode() {
      // The hash field itself serves as the hash code, which matches equals because equals
      // compares only that field.
      return this.hash;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject((TlObject)this, stream);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GetAvailableReactions(hash=");
      return ToStringHelper.appendAndClose(builder, this.hash, ')');
   }

   @Override
   public int getSize() {
      // 4 bytes for the int hash plus the same 4 bytes of overhead counted by the other requests
      // here.
      return 8;
   }
}
