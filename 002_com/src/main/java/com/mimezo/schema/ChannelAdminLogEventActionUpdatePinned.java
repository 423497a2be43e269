/*
 * Wraps one pinned-message value for an admin-log entry. writeBody writes just that message, and
 * getSize adds its reported size to 4 fixed bytes. equals and hashCode depend only on message.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionUpdatePinned implements ChannelAdminLogEventAction {
   public static final TlObjectFactory4 CREATOR;
   public MessageDeletedType message;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // message has no null check here or in hashCode, so it must be set before writing or
      // hashing.
      this.message.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -370660328;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelAdminLogEventActionUpdatePinned)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.message, ((ChannelAdminLogEventActionUpdatePinned)other).message);
      }
   }

   @Override
   public int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      MessageDeletedType message = this.message;
      StringBuilder builder = new StringBuilder();
      builder.append("ChannelAdminLogEventActionUpdatePinned(message=");
      builder.append(message);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int getSize() {
      // The field is cast to TlObject to reach getSize; a null message counts 0 bytes, leaving a
      // total of just 4.
      TlObject message = (TlObject)this.message;
      int messageSize;
      if (message != null) {
         messageSize = message.getSize();
      } else {
         messageSize = 0;
      }

      return 4 + messageSize;
   }

   static {
      CREATOR = new TlObjectFactory4(26);
   }
}
