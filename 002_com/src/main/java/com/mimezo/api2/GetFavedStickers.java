/*
 * A request that carries only a 64-bit hash; its body is that hash, so its size is a fixed 12
 * bytes. parseResponse reads one 32-bit constructor id and chooses the result from it. One id
 * yields the shared FavedStickersNotModified instance, another is parsed by
 * PacketFactory.readChannelUpdateBundle, and any other id raises UnknownConstructorException.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetFavedStickers implements TlMethod {
   public static final TlObjectReader FACTORY = new TlObjectReader(14);
   public long hash;

   public GetFavedStickers(long hash) {
      super();
      this.hash = hash;
   }

   /**
    * Defaults the hash to 0.
    */
   public GetFavedStickers() {
      this(0L);
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.hash);
   }

   @Override
   public int getConstructorId() {
      return 82946729;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetFavedStickers)) {
         return false;
      } else {
         return this.hash == ((GetFavedStickers)other).hash;
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // The id is consumed here, so readChannelUpdateBundle starts reading from the bytes that
      // follow it.
      int constructor = stream.readInt32(true);
      TlObject result;
      switch(constructor) {
         case -1634752813:
            result = FavedStickersNotModified.INSTANCE;
            break;
         case 750063767:
            result = PacketFactory.readChannelUpdateBundle(stream);
            break;
         default:
            // The unmatched id is passed along with an empty array of expected ids.
            throw new UnknownConstructorException(constructor, new int[0]);
      }

      return result;
   }

   @Override
   public int hashCode() {
      long value = this.hash;
      return (int)(value ^ value >>> 32);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithLong(new StringBuilder("GetFavedStickers(hash="), this.hash, ')');
   }

   @Override
   public int getSize() {
      // 8 bytes of hash plus one 4-byte word; the size does not depend on the hash value.
      return 12;
   }
}
