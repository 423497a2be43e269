/*
 * Update carrying a group call reference and a join request. writeBody sends the call through
 * Serializer.writeObject and then lets the request write itself. getSize uses a fixed figure for
 * the call instead of asking it. equals and hashCode cover both fields, with the call's hash
 * weighted by 31.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateGroupCallJoinRequest implements Update2 {
   public static final UpdateConstructorHolder FACTORY = new UpdateConstructorHolder(19);
   public InputGroupCall call;
   public ChannelAdminLogEventAction2 request;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      Serializer.writeObject(this.call, stream);
      // request must be non-null here and in hashCode, since both dereference it.
      this.request.write(stream);
   }

   @Override
   public int getConstructorId() {
      return 497793726;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateGroupCallJoinRequest)) {
         return false;
      } else {
         UpdateGroupCallJoinRequest that = (UpdateGroupCallJoinRequest)other;
         if (!Intrinsics.areEqual((Object)this.call, (Object)that.call)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.request, (Object)that.request)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.request.hashCode() + this.call.hashCode() * 31;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      StringBuilder bld = new StringBuilder("UpdateGroupCallJoinRequest(call=").append(this.call);
      bld.append(", request=").append(this.request).append(')');
      return bld.toString();
   }

   @Override
   public int getSize() {
      // the call is always written with a fixed size of 20 bytes
      int size = call != null ? 20 : 0;
      // The 4 is the constructor id. Example: a 12-byte request gives 20+4+12 = 36, and a null
      // call gives 16.
      size += 4;
      return size + (request != null ? request.getSize() : 0);
   }
}
