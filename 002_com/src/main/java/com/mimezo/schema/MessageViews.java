/*
 * Carries the optional view, forward and reply counters of a message and encodes them as a TL
 * object. The encoding is a flags word with bit 1 for views, 2 for forwards and 4 for replies,
 * followed by only the present fields in that order. getSize mirrors this, so its result equals
 * the bytes writeBody produces plus the constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class MessageViews implements TlSerializable, TlObject {
   public static final ObjectCodec2 CREATOR = new ObjectCodec2(3);
   public Integer views;
   public Integer forwards;
   public MessageReplies replies;

   public int getConstructorId() {
      return 1163625789;
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object instanceof MessageViews) {
            MessageViews other = (MessageViews)object;
            if (!Intrinsics.areEqual(this.views, other.views)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.forwards, other.forwards)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.replies, other.replies)) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   /**
    * Null fields hash to 0 and are folded with multiply-by-31 in the same order equals compares
    * them.
    */
   public int hashCode() {
      Integer views = this.views;
      int result = (views == null ? 0 : views.hashCode()) * 31;
      Integer forwards = this.forwards;
      result = (result + (forwards == null ? 0 : forwards.hashCode())) * 31;
      MessageReplies replies = this.replies;
      return result + (replies != null ? replies.hashCode() : 0);
   }

   public String toString() {
      return "MessageViews(views=" + this.views + ", forwards=" + this.forwards + ", replies=" + this.replies + ')';
   }

   public void writeBody(AbstractSerializedData stream) {
      MessageReplies replies = this.replies;
      Integer forwards = this.forwards;
      Intrinsics.checkNotNullParameter(stream, "stream");
      Integer views = this.views;
      boolean hasViews = views != null;
      boolean hasForwards = forwards != null;
      boolean hasReplies = replies != null;
      // For example, with views and replies set and forwards null, the flags are 5, followed by
      // views and then replies.
      stream.writeInt32((hasReplies ? 4 : 0) | ((hasForwards ? 2 : 0) | (hasViews ? 1 : 0)));
      if (hasViews) {
         Serializer.writeInt(views, stream);
      }

      if (hasForwards) {
         Serializer.writeInt(forwards, stream);
      }

      if (hasReplies) {
         Intrinsics.checkNotNull(replies);
         // replies is a nested object and is serialised through Serializer.write rather than as a
         // bare int.
         Serializer.write(replies, stream);
      }

   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.write(this, stream);
   }

   @Override
   public int getSize() {
      Integer views = this.views;
      int size;
      if (views == null) {
         size = 0;
      } else {
         size = 4;
      }

      // constructor id and flags
      size += 8;
      size += this.forwards == null ? 0 : 4;
      TlObject replies = this.replies;
      // Worked example: with only views = 10, the size is 4 + 8 = 12 bytes; a nested replies adds
      // whatever its own getSize reports.
      return size + (replies != null ? replies.getSize() : 0);
   }
}
