/*
 * Holds a size, a MIME-type string, a fileType object, an mtime and raw bytes in a native buffer,
 * and serializes them in that order. fileType is declared as Object, but writeBody and getSize
 * cast it to TlObject, so it must hold one. As with the request types here, onReady recycles the
 * buffer unless onConnectionChanged has set disableFree, and writeBody needs the buffer to still
 * be present. Unlike them, there is no parseResponse.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.ConnectionListener;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

public final class WebFile implements TlSerializable, TlObject, ConnectionListener {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(12);
   public int size;
   public String mimeType;
   public Object fileType;
   public int mtime;
   public NativeByteBuffer bytes;
   public boolean disableFree;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.size);
      stream.writeString(this.mimeType);
      ((TlObject)this.fileType).write(stream);
      stream.writeInt32(this.mtime);
      NativeByteBuffer bytes = this.bytes;
      Intrinsics.checkNotNull(bytes);
      stream.writeBuffer(bytes);
   }

   @Override
   public final void onReady() {
      // With disableFree true, the buffer stays in place and the object can still be written.
      if (!this.disableFree) {
         NativeByteBuffer bytes = this.bytes;
         if (bytes != null) {
            bytes.reuse();
         }

         this.bytes = null;
      }
   }

   @Override
   public final int getConstructorId() {
      return 568808380;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof WebFile) {
         int size = this.size;
         WebFile other = (WebFile)o;
         // Every field except disableFree is compared; the buffer check below treats two nulls as
         // equal.
         if (size == other.size && this.mimeType.equals(other.mimeType) && this.fileType.equals(other.fileType) && this.mtime == other.mtime) {
            NativeByteBuffer bytes = this.bytes;
            NativeByteBuffer otherBytes = other.bytes;
            if (bytes == otherBytes ? true : (bytes != null && otherBytes != null ? Intrinsics.areEqual(bytes.buffer, otherBytes.buffer) : false)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void onConnectionChanged(boolean value) {
      this.disableFree = value;
   }

   @Override
   public final int hashCode() {
      Integer size = this.size;
      String mimeType = this.mimeType;
      Object fileType = this.fileType;
      Integer mtime = this.mtime;
      NativeByteBuffer bytes = this.bytes;
      return Objects.hash(size, mimeType, fileType, mtime, bytes == null ? 0 : bytes.buffer.hashCode());
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("WebFile(");
      builder.append("size=").append(this.size).append(", ");
      builder.append("mimeType=").append(this.mimeType).append(", ");
      builder.append("fileType=").append(this.fileType).append(", ");
      builder.append("mtime=").append(this.mtime);
      builder.append(", bytes=").append(this.bytes);
      builder.append(", disableFree=");
      return ToStringAndHash.appendAndClose(builder, this.disableFree, ')');
   }

   @Override
   public final int getSize() {
      // Strings and byte strings: 1-byte length prefix below 254 bytes, else 4 bytes; padded to a multiple of 4
      int length = Utf8Utils.utf8Length(this.mimeType);
      int stringSize = length < 254 ? length + 1 : length + 4;
      int padding = stringSize & 3;
      int bytesSize = 0;
      int headerSize = stringSize + (padding == 0 ? 0 : 4 - padding) + 8;
      int withType = ((TlObject)this.fileType).getSize() + headerSize + 4;
      NativeByteBuffer bytes = this.bytes;
      // A null buffer adds nothing; otherwise, for example, a 100-byte buffer encodes as 101,
      // padded to 104.
      if (bytes != null) {
         int limit = bytes.buffer.limit();
         limit = limit < 254 ? limit + 1 : limit + 4;
         int bytesPadding = limit & 3;
         if (bytesPadding != 0) {
            bytesSize = 4 - bytesPadding;
         }

         bytesSize += limit;
      }

      return withType + bytesSize;
   }
}
