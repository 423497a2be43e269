/*
 * Holds a request made of two byte strings, fileToken and requestToken, that encodes itself into a
 * stream and decodes its reply. writeBody writes the two arrays in field order, getSize predicts
 * the encoded length from their lengths, and parseResponse reads a counted list of FileHash
 * records. equals and hashCode work on array contents, so two instances with equal tokens match
 * even when they hold different array objects.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.FileHash;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

import java.util.Arrays;

public final class ReuploadCdnFile implements TlMethod {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(9);
   public byte[] fileToken;
   public byte[] requestToken;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The writes follow field order, which getSize mirrors term by term: first fileToken, then
      // requestToken.
      stream.writeByteArray(this.fileToken);
      stream.writeByteArray(this.requestToken);
   }

   @Override
   public final int getConstructorId() {
      return -1691921240;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof ReuploadCdnFile) {
         byte[] fileToken = this.fileToken;
         ReuploadCdnFile other = (ReuploadCdnFile)o;
         if (Arrays.equals(fileToken, other.fileToken) && Arrays.equals(this.requestToken, other.requestToken)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int defaultValue = ObjectList.defaultValue;
      // Only one leading id is accepted; any other value throws UnknownConstructorException with
      // an empty int array.
      int constructor = stream.readInt32(true);
      if (constructor == 481674261) {
         // This int is the element count and sets the initial capacity of the list.
         int size = stream.readInt32(true);
         ObjectList result = new ObjectList(size);
         // A count of zero or below yields an empty list; otherwise the loop runs exactly size
         // times, decoding one FileHash per pass with FileHash.CREATOR.
         if (size > 0) {
            int i = 0;

            while(true) {
               result.add((FileHash)Serializer.deserialize(FileHash.CREATOR, stream));
               if (++i >= size) {
                  break;
               }
            }
         }

         return result;
      } else {
         throw new UnknownConstructorException(constructor, new int[0]);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode hashes contents and gives 0 for null, matching the content comparison in
      // equals.
      return Objects.hash(Arrays.hashCode(this.fileToken), Arrays.hashCode(this.requestToken));
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ReuploadCdnFile(fileToken=");
      ByteArrayFormatter.appendBytes(this.fileToken, builder, ", requestToken=");
      return ByteArrayFormatter.appendBytesAndChar(this.requestToken, builder, ')');
   }

   @Override
   public final int getSize() {
      // Byte strings: 1-byte length prefix below 254 bytes, else 4 bytes; padded to a multiple of 4
      int extra = 0;
      // Example: a 10-byte fileToken gives 11, padded to 12, so total is 16; a 300-byte
      // requestToken gives 304 with no padding, for a result of 320.
      int sizeNum = 0;
      byte[] fileToken = this.fileToken;
      int paddingNum;
      if (fileToken == null) {
         paddingNum = 0;
      } else {
         int length = fileToken.length;
         sizeNum = length < 254 ? length + 1 : length + 4;
         int padding = sizeNum & 3;
         paddingNum = padding == 0 ? 0 : 4 - padding;
         paddingNum += sizeNum;
      }

      // The fixed 4 bytes are counted even when fileToken is null, which itself adds nothing.
      int total = paddingNum + 4;
      byte[] requestToken = this.requestToken;
      if (requestToken != null) {
         int length = requestToken.length;
         sizeNum = length < 254 ? length + 1 : length + 4;
         int padding = sizeNum & 3;
         if (padding != 0) {
            extra = 4 - padding;
         }

         extra += sizeNum;
      }

      return total + extra;
   }
}
