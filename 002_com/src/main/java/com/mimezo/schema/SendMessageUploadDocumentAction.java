/*
 * Carries an upload progress integer that is set once in the constructor and written as a single
 * 32-bit value. Equality, hashing and size depend on nothing else.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class SendMessageUploadDocumentAction implements TypeMarkerAlt {
   public static final ObjectDecoder CONSTRUCTOR;
   public final int progress;

   static {
      CONSTRUCTOR = new ObjectDecoder(7);
   }

   public SendMessageUploadDocumentAction(int progress) {
      this.progress = progress;
   }

   @Override
   public final int getConstructorId() {
      return -1441998364;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.progress);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendMessageUploadDocumentAction)) {
         return false;
      } else {
         SendMessageUploadDocumentAction that = (SendMessageUploadDocumentAction)other;
         return this.progress == that.progress;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the progress value itself, so progress 42 hashes to 42 and equal progress
      // always gives equal hashes.
      return this.progress;
   }

   @Override
   public final int getSize() {
      // 4 bytes for progress plus 4 written outside writeBody, whatever the value.
      return 8;
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendIntAndFinish(new StringBuilder("SendMessageUploadDocumentAction(progress="), this.progress, ')');
   }
}
