/*
 * Holds reply counters for a message along with optional parts: a list of recent repliers, a
 * channel id and two integer ids. writeBody writes a flags word, then replies and repliesPts, then
 * each optional part whose flag bit is set, in the order repliers, channelId, maxId, readMaxId.
 * getSize must count exactly those parts. channelId counts only when comments is also true, the
 * same condition writeBody uses. repliesPts and maxId are final and are set only through the
 * constructor; the other fields can also change through setters.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageReplies implements TlSerializable, TlObject {
   public static final TlObjectReader CREATOR = new TlObjectReader(27);
   public boolean comments;
   public int replies;
   /**
    * Final and without a setter, so it keeps the constructor's value for the life of the object.
    */
   public final int repliesPts;
   public ArrayList recentRepliers;
   public Long channelId;
   public final Integer maxId;
   public Integer readMaxId;

   public MessageReplies() {
      // Every counter is zero and every optional part null, so only the flags word, replies and
      // repliesPts are written.
      this(false, 0, 0, null, null, null, null);
   }

   public MessageReplies(
      boolean comments,
      int replies,
      int repliesPts,
      ArrayList recentRepliers,
      Long channelId,
      Integer maxId,
      Integer readMaxId
   ) {
      this.comments = comments;
      this.replies = replies;
      this.repliesPts = repliesPts;
      this.recentRepliers = recentRepliers;
      this.channelId = channelId;
      this.maxId = maxId;
      this.readMaxId = readMaxId;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      byte hasChannelId;
      // channelId is written only when comments is also true. A channel id with comments false is
      // dropped from the output and bit 0 stays clear.
      if (this.comments && this.channelId != null) {
         hasChannelId = 1;
      } else {
         hasChannelId = 0;
      }

      int hasRecentRepliers;
      if (this.recentRepliers != null) {
         hasRecentRepliers = 1;
      } else {
         hasRecentRepliers = 0;
      }
      int hasMaxId;
      if (this.maxId != null) {
         hasMaxId = 1;
      } else {
         hasMaxId = 0;
      }
      int hasReadMaxId;
      if (this.readMaxId != null) {
         hasReadMaxId = 1;
      } else {
         hasReadMaxId = 0;
      }

      // flag bits: 1 channel id, 2 recent repliers, 4 max id, 8 read max id
      stream.writeInt32(hasReadMaxId * 8 + (hasChannelId * 1 + hasRecentRepliers * 2 + hasMaxId * 4));
      stream.writeInt32(this.replies);
      stream.writeInt32(this.repliesPts);
      Iterator iterator;
      if (hasRecentRepliers != 0) {
         // Each replier is written right after the iterator that writeVector returns, in list
         // order.
         for(iterator = Serializer.writeVector(this.recentRepliers, stream, 481674261); iterator.hasNext(); ((TlObject)iterator.next()).write(stream)) {
         }
      }

      if (hasChannelId != 0) {
         // The flag checks above mean only non-null values reach these boxed-value helpers.
         Serializer.writeBoxedLong(this.channelId, stream);
      }

      if (hasMaxId != 0) {
         Serializer.writeBoxedInt(this.maxId, stream);
      }

      if (hasReadMaxId != 0) {
         Serializer.writeBoxedInt(this.readMaxId, stream);
      }

   }

   /**
    * This only sets comments to true; no setter clears it, so only the constructor or the public
    * field can.
    */
   public final void setComments() {
      this.comments = true;
   }

   public final int getReplies() {
      return this.replies;
   }

   public final void setReplies(int replies) {
      this.replies = replies;
   }

   public final void setRecentRepliers(ArrayList recentRepliers) {
      this.recentRepliers = recentRepliers;
   }

   public final void setChannelId(Long channelId) {
      this.channelId = channelId;
   }

   @Override
   public int getConstructorId() {
      return -2083123262;
   }

   @Override
   public int getSize() {
      byte channelIdSize;
      if (this.comments && this.channelId != null) {
         channelIdSize = 8;
      } else {
         channelIdSize = 0;
      }

      // The 8 covers the two fixed ints, replies and repliesPts.
      int baseSize = channelIdSize + 8;
      Iterable repliers = (Iterable)this.recentRepliers;
      int size;
      if (repliers == null) {
         size = 0;
      } else {
         // The repliers vector takes 8 bytes before the items; a null list adds nothing, which
         // matches the cleared bit.
         size = 8;

         TlObject replier;
         for(Iterator iterator = repliers.iterator(); iterator.hasNext(); size += replier.getSize()) {
            replier = (TlObject)iterator.next();
         }
      }

      size += baseSize;
      int maxIdSize;
      if (this.maxId == null) {
         maxIdSize = 0;
      } else {
         maxIdSize = 4;
      }

      Integer readMax = this.readMaxId;
      int readMaxIdSize;
      if (readMax != null) {
         readMaxIdSize = 4;
      } else {
         readMaxIdSize = 0;
      }

      // The final 8 is the flags word plus the extra 4 bytes beyond the body. Example: comments
      // true with a channel id, no repliers and maxId set gives 8 + 8 + 0 + 4 + 0 + 8 = 28, with
      // flags 1 + 4 = 5.
      return size + maxIdSize + readMaxIdSize + 8;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MessageReplies)) {
            return false;
         }

         MessageReplies that = (MessageReplies)other;
         if (this.comments != that.comments) {
            return false;
         }

         if (this.replies != that.replies) {
            return false;
         }

         if (this.repliesPts != that.repliesPts) {
            return false;
         }

         // Repliers lists are compared element by element with the elements' own equals, so order
         // matters.
         if (!Intrinsics.areEqual(this.recentRepliers, that.recentRepliers)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.channelId, that.channelId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.maxId, that.maxId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.readMaxId, that.readMaxId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int fieldHash;
      if (this.comments) {
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         fieldHash = 1231;
      } else {
         fieldHash = 1237;
      }

      int hash = (fieldHash * 31 + this.replies) * 31 + this.repliesPts;
      ArrayList repliers = this.recentRepliers;
      int readMaxIdHash = 0;
      int maxIdHash;
      if (repliers == null) {
         fieldHash = 0;
      } else {
         fieldHash = repliers.hashCode();
      }

      // The multiply by 31 is applied here, and the channel id hash is added in the return
      // expression, so that field takes the same step as the others.
      hash = (hash * 31 + fieldHash) * 31;
      Long channel = this.channelId;
      if (channel == null) {
         fieldHash = 0;
      } else {
         fieldHash = channel.hashCode();
      }

      Integer value = this.maxId;
      if (value == null) {
         maxIdHash = 0;
      } else {
         maxIdHash = value.hashCode();
      }

      value = this.readMaxId;
      if (value != null) {
         readMaxIdHash = value.hashCode();
      }

      return ((hash + fieldHash) * 31 + maxIdHash) * 31 + readMaxIdHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MessageReplies(comments=");
      builder.append(this.comments).append(", replies=").append(this.replies).append(", repliesPts=").append(this.repliesPts).append(", recentRepliers=");
      builder.append(this.recentRepliers).append(", channelId=").append(this.channelId).append(", maxId=").append(this.maxId).append(", readMaxId=");
      builder.append(this.readMaxId).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
