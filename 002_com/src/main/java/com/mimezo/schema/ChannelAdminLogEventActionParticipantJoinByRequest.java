/*
 * Carries an invite object and the 64-bit approvedBy value. writeBody writes the invite through
 * Serializer.writeObject, then approvedBy as an int64. getSize, equals and hashCode all
 * dereference invite, so it must be set before any of them run.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;

public final class ChannelAdminLogEventActionParticipantJoinByRequest implements ChannelAdminLogEventAction {
   public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(11);
   public ChatInviteExported invite;
   public long approvedBy;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // Written with Serializer.writeObject, the same call write uses for this object. getSize
      // accordingly counts the invite's full getSize.
      com.mimezo.tl.helper.Serializer.writeObject(this.invite, stream);
      stream.writeInt64(this.approvedBy);
   }

   @Override
   public final int getConstructorId() {
      return -1347021750;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChannelAdminLogEventActionParticipantJoinByRequest) {
            ChannelAdminLogEventActionParticipantJoinByRequest action = (ChannelAdminLogEventActionParticipantJoinByRequest)other;
            if (this.invite.equals(action.invite) && this.approvedBy == action.approvedBy) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.invite.hashCode() * 31;
      long approvedBy = this.approvedBy;
      // Folds the long into an int by XOR of its high and low halves. For example, approvedBy =
      // 2^32 + 5 gives 1 ^ 5 = 4, which is added to the invite hash times 31.
      return result + (int)(approvedBy ^ approvedBy >>> 32);
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return ToStringHelper.closeWithLong(new StringBuilder("ChannelAdminLogEventActionParticipantJoinByRequest(invite=").append(this.invite).append(", approvedBy="), this.approvedBy, ')');
   }

   @Override
   public final int getSize() {
      // 12 is 8 bytes for approvedBy plus the 4 counted outside the body. The invite contributes
      // its own full size.
      return this.invite.getSize() + 12;
   }
}
