/*
 * Holds a single call id as a boxed update of fixed size. writeBody writes callId as one 64-bit
 * value, and equality and hashing use callId alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateGroupCallRevoked implements TlUpdate {
   public static final UpdateConstructorHolder SERIALIZER = new UpdateConstructorHolder(21);
   public long callId;

   @Override
   public final int getSize() {
      // 4 bytes for the constructor id plus 8 for callId.
      return 12;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt64(this.callId);
   }

   @Override
   public final int getConstructorId() {
      return 836887507;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateGroupCallRevoked)) {
         return false;
      } else if (this.callId != ((UpdateGroupCallRevoked)other).callId) {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      long callId = this.callId;
      // Folds the high 32 bits into the low ones, the same formula Long.hashCode uses, so ids that
      // differ only in the upper half still hash differently.
      return (int)(callId ^ callId >>> 32);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final String toString() {
      return ArrayToString.appendAndClose(new StringBuilder("UpdateGroupCallRevoked(callId="), this.callId, ')');
   }
}
