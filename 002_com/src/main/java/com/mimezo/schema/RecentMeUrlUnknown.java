/*
 * Holds one URL string as a boxed object. getSize predicts the encoded length, writeBody writes
 * the string, and write delegates to Serializer.writeBoxed. equals and hashCode depend only on
 * url.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class RecentMeUrlUnknown implements RecentMeUrl {
   public static final ConstructorDescriptorE SERIALIZER = new ConstructorDescriptorE(23);
   public String url;

   @Override
   public final int getSize() {
      // length prefix (1 or 4 bytes) plus the string, padded to 4 bytes, plus the constructor id
      int length = Utf8Utils.utf8Length(this.url);
      // Example: a 10-byte url gives 11, padding of 1 makes 12, and the constructor id brings the
      // total to 16. A 300-byte url gives 304, needs no padding, and totals 308.
      if (length < 254) {
         length++;
      } else {
         length += 4;
      }

      // length & 3 equals length % 4 for the non-negative lengths seen here.
      int remainder = length & 3;
      return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.url);
   }

   @Override
   public final int getConstructorId() {
      return 1189204285;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecentMeUrlUnknown)) {
         return false;
      } else {
         RecentMeUrlUnknown that = (RecentMeUrlUnknown)other;
         // Intrinsics.areEqual treats two null urls as equal.
         return Intrinsics.areEqual(this.url, that.url);
      }
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final String toString() {
      return Serializer.appendAndClose(new StringBuilder("RecentMeUrlUnknown(url="), this.url, ')');
   }
}
