/*
 * Carries one numbered part of a file, made of fileId, filePart and a native byte buffer, and
 * encodes it for sending without a total part count. writeBody writes the id, the index and then
 * the buffer, getSize predicts that length, and parseResponse maps the reply to BoolTrue or
 * BoolFalse. onReady returns the buffer through reuse and drops the reference unless disableFree,
 * set by onConnectionChanged, is true. writeBody needs the buffer, so it must run before that
 * release.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl2.ConnectionListener;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

public final class SaveFilePart implements TlMethod, ConnectionListener {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(11);
   public long fileId;
   public int filePart;
   public NativeByteBuffer bytes;
   /**
    * Set only by onConnectionChanged; while true, onReady leaves the buffer alone. It plays no
    * part in equality or hashing.
    */
   public boolean disableFree;

   public SaveFilePart(long fileId, int filePart, NativeByteBuffer bytes) {
      this.fileId = fileId;
      this.filePart = filePart;
      this.bytes = bytes;
      this.disableFree = false;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.fileId);
      stream.writeInt32(this.filePart);
      NativeByteBuffer bytes = this.bytes;
      // A buffer already released by onReady is null here and makes this check fail.
      Intrinsics.checkNotNull(bytes);
      stream.writeBuffer(bytes);
   }

   @Override
   public final void onReady() {
      if (!this.disableFree) {
         NativeByteBuffer bytes = this.bytes;
         if (bytes != null) {
            bytes.reuse();
         }

         // The field is nulled even when it was already null, so a second onReady call does
         // nothing.
         this.bytes = null;
      }
   }

   @Override
   public final int getConstructorId() {
      return -1291540959;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof SaveFilePart) {
         long fileId = this.fileId;
         SaveFilePart other = (SaveFilePart)o;
         if (fileId == other.fileId && this.filePart == other.filePart) {
            NativeByteBuffer bytes = this.bytes;
            NativeByteBuffer otherBytes = other.bytes;
            // Two null buffers count as equal; otherwise both must be non-null and their buffer
            // objects equal.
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
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int crc = stream.readInt32(true);
      // One of the two accepted ids yields BoolTrue and the other BoolFalse; anything else throws
      // UnknownConstructorException.
      if (crc != -1720552011) {
         if (crc != -1132882121) {
            throw new UnknownConstructorException(crc, new int[0]);
         } else {
            return BoolFalse.INSTANCE;
         }
      } else {
         return BoolTrue.INSTANCE;
      }
   }

   @Override
   public final int hashCode() {
      Long fileId = this.fileId;
      Integer filePart = this.filePart;
      NativeByteBuffer bytes = this.bytes;
      // A null buffer hashes as 0, the same as in SaveBigFilePart.
      return Objects.hash(fileId, filePart, bytes == null ? 0 : bytes.buffer.hashCode());
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SaveFilePart(");
      builder.append("fileId=").append(this.fileId).append(", ");
      builder.append("filePart=").append(this.filePart);
      builder.append(", bytes=").append(this.bytes);
      builder.append(", disableFree=");
      return ToStringAndHash.appendAndClose(builder, this.disableFree, ')');
   }

   @Override
   public final int getSize() {
      // Byte strings: 1-byte length prefix below 254 bytes, else 4 bytes; padded to a multiple of 4
      int size = 0;
      NativeByteBuffer bytes = this.bytes;
      if (bytes != null) {
         int limit = bytes.buffer.limit();
         limit = limit < 254 ? limit + 1 : limit + 4;
         int padding = limit & 3;
         if (padding != 0) {
            size = 4 - padding;
         }

         size += limit;
      }

      // 16 is the 8-byte fileId and 4-byte filePart plus 4 more. Example: a 3-byte buffer encodes
      // as 4 with no padding, giving 20; a 254-byte buffer takes the 4-byte prefix, 258, padded to
      // 260, giving 276.
      return 16 + size;
   }
}
