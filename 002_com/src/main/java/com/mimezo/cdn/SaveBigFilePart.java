/*
 * Carries one numbered part of a file (fileId, filePart, fileTotalParts and a native byte buffer)
 * and encodes it for sending. writeBody writes the three numbers and then the buffer, getSize
 * predicts that length, and parseResponse turns the reply into BoolTrue or BoolFalse. The object
 * owns the buffer: onReady hands it back through reuse and clears the field unless
 * onConnectionChanged last set disableFree to true. The body must therefore be written before that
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

public final class SaveBigFilePart implements TlMethod, ConnectionListener {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(10);
   public long fileId;
   public int filePart;
   public int fileTotalParts;
   public NativeByteBuffer bytes;
   /**
    * When true, onReady keeps the buffer; it changes only through onConnectionChanged and is left
    * out of equals and hashCode.
    */
   public boolean disableFree;

   public SaveBigFilePart(long fileId, int filePart, int fileTotalParts, NativeByteBuffer bytes) {
      this.fileId = fileId;
      this.filePart = filePart;
      this.fileTotalParts = fileTotalParts;
      this.bytes = bytes;
      this.disableFree = false;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.fileId);
      stream.writeInt32(this.filePart);
      stream.writeInt32(this.fileTotalParts);
      NativeByteBuffer bytes = this.bytes;
      // This fails once onReady has released the buffer, so serialization has to happen before the
      // release.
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

         // Clearing the field after reuse stops this object from touching the recycled buffer
         // again; getSize then counts no payload.
         this.bytes = null;
      }
   }

   @Override
   public final int getConstructorId() {
      return -562337987;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof SaveBigFilePart) {
         long fileId = this.fileId;
         SaveBigFilePart other = (SaveBigFilePart)o;
         if (fileId == other.fileId && this.filePart == other.filePart && this.fileTotalParts == other.fileTotalParts) {
            NativeByteBuffer bytes = this.bytes;
            NativeByteBuffer otherBytes = other.bytes;
            // Buffers match when they are the same reference, or both non-null with equal buffer
            // objects; exactly one null means unequal.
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
      // The first accepted id returns BoolTrue and the second BoolFalse; any other id throws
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
      Integer fileTotalParts = this.fileTotalParts;
      NativeByteBuffer bytes = this.bytes;
      return Objects.hash(fileId, filePart, fileTotalParts, bytes == null ? 0 : bytes.buffer.hashCode());
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SaveBigFilePart(");
      builder.append("fileId=").append(this.fileId).append(", ");
      builder.append("filePart=").append(this.filePart);
      builder.append(", fileTotalParts=").append(this.fileTotalParts);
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

      // 20 covers the 8-byte fileId and two 4-byte ints plus 4 more. Example: a 5-byte buffer
      // encodes as 6, padded to 8, giving 28; a 1000-byte buffer encodes as 1004 with no padding,
      // giving 1024.
      return 20 + size;
   }
}
