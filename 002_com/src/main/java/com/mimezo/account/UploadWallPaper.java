/*
 * Request that sends a file reference, a MIME type string and WallPaperSettings, which writeBody
 * writes in that order; write delegates the full encoding to Serializer.writeObject. parseResponse
 * decodes the reply as a variant through TlReader.triggerReader and casts it to Identifiable4.
 * getSize recomputes the encoded length by hand, including the padding of the string, so it has to
 * change whenever writeBody does. No constructor sets the fields, and hashCode dereferences all
 * three.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable4;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.ValueSetter;
import com.mimezo.schema.WallPaperSettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UploadWallPaper implements TlMethod {
   public static final TypeReaderFactory FACTORY = new TypeReaderFactory(24);
   public ValueSetter file;
   public String mimeType;
   public WallPaperSettings settings;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      this.file.write(stream);
      // The MIME type sits between the file and the settings, and getSize counts it with the
      // padded-string rule.
      stream.writeString(this.mimeType);
      Serializer.writeObject(this.settings, stream);
   }

   @Override
   public final int getConstructorId() {
      return -578472351;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof UploadWallPaper)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.file, ((UploadWallPaper)other).file)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.mimeType, ((UploadWallPaper)other).mimeType)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.settings, ((UploadWallPaper)other).settings)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The reply is read through readVariant with TlReader.triggerReader instead of a fixed
      // constructor-id check. The cast throws ClassCastException if the result is not an
      // Identifiable4.
      return (Identifiable4)Serializer.readVariant(TlReader.triggerReader, stream);
   }

   @Override
   public final int hashCode() {
      int result = this.file.hashCode() * 31;
      result = (result + this.mimeType.hashCode()) * 31;
      result += this.settings.hashCode();
      return result;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "UploadWallPaper(file=" + this.file + ", mimeType=" + this.mimeType + ", settings=" + this.settings + ")";
   }

   @Override
   public final int getSize() {
      // The size begins with the file size plus 4 bytes for the constructor id.
      int size = this.file.getSize() + 4;
      // string: 1- or 4-byte length prefix, padded to a multiple of 4
      int mimeTypeLength = Utf8Utils.utf8Length(this.mimeType);
      // For example, image/png is 9 UTF-8 bytes, which becomes 10 with the one-byte prefix and is
      // padded to 12. A 300-byte string takes 304 with the four-byte prefix, which is already a
      // multiple of 4.
      if(mimeTypeLength < 254) {
         mimeTypeLength++;
      } else {
         mimeTypeLength += 4;
      }

      // remainder is the length mod 4. The padding is 0 when remainder is 0 and 4 minus remainder
      // otherwise, so a length of 10 leaves 2 and gets 2 bytes of padding.
      int remainder = mimeTypeLength & 3;
      size = mimeTypeLength + (remainder == 0 ? 0 : 4 - remainder) + size;
      // The settings size is added last, matching the position of settings in writeBody.
      return this.settings.getSize() + size;
   }
}
