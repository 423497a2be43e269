/*
 * Carries an update that pins or unpins a list of message ids in a channel, together with pts and
 * ptsCount. writeBody writes a flags word holding pinned, then the channel id, a vector of 32-bit
 * ids and the two counters; getSize counts the same layout. equals, hashCode and toString cover
 * all five fields, and the list is compared through Intrinsics.areEqual.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePinnedChannelMessages implements TlUpdate {
   public static final TlFactoryScheduled SERIALIZER = new TlFactoryScheduled(15);
   public long channelId;
   /**
    * Elements are treated as Number and written as 32-bit ints.
    */
   public ArrayList messages;
   public boolean pinned;
   public int pts;
   public int ptsCount;

   @Override
   public final int getSize() {
      byte emptySize = 0;
      Iterable messages = (Iterable)this.messages;
      int vectorSize;
      if (messages == null) {
         // A null list adds nothing to the size.
         vectorSize = emptySize;
      } else {
         Iterator iterator = messages.iterator();

         // vector header plus 4 bytes per message id
         int size;
         // Example: three ids give 8 + 3 × 4 = 20 bytes. Each element is still cast to Number, so
         // a non-Number element throws ClassCastException here just as it would in writeBody.
         for(size = 8; iterator.hasNext(); size += 4) {
            ((Number)iterator.next()).intValue();
         }

         vectorSize = size;
      }

      // The 24 covers constructor id 4, flags 4, channelId 8, pts 4 and ptsCount 4, so three ids
      // make 44 in total.
      return vectorSize + 24;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int pinnedFlag;
      // pinned travels as bit 0 of the flags word; when unpinned, 0 is written.
      if (this.pinned) {
         pinnedFlag = 1;
      } else {
         pinnedFlag = 0;
      }

      stream.writeInt32(pinnedFlag);
      stream.writeInt64(this.channelId);
      // writes the vector header and yields the items still to be written
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.messages);

      // Each remaining id is written as a 4-byte int, matching the per-item count in getSize.
      while(iterator.hasNext()) {
         int messageId = ((Number)iterator.next()).intValue();
         stream.writeInt32(messageId);
      }

      // pts and ptsCount follow the vector, so every id must be written before them.
      stream.writeInt32(this.pts);
      stream.writeInt32(this.ptsCount);
   }

   public final ArrayList getMessages() {
      return this.messages;
   }

   @Override
   public final int getConstructorId() {
      return 1538885128;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdatePinnedChannelMessages)) {
         return false;
      } else {
         UpdatePinnedChannelMessages that = (UpdatePinnedChannelMessages)other;
         if (this.pinned != that.pinned) {
            return false;
         } else if (this.channelId != that.channelId) {
            return false;
         } else if (!Intrinsics.areEqual(this.messages, that.messages)) {
            return false;
         } else if (this.pts != that.pts) {
            return false;
         } else if (this.ptsCount != that.ptsCount) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.pinned) {
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         hash = 1231;
      } else {
         hash = 1237;
      }

      int pinnedHash = hash * 31;
      long channelId = this.channelId;
      // The running total is multiplied by 31 between fields. The messages list goes through
      // ToStringAndHash.addHash with that total and the multiplier 31.
      hash = ToStringAndHash.addHash(this.messages, (pinnedHash + (int)(channelId ^ channelId >>> 32)) * 31, 31);
      return (hash + this.pts) * 31 + this.ptsCount;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   public final boolean isPinned() {
      return this.pinned;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UpdatePinnedChannelMessages(pinned=");
      builder.append(this.pinned);
      builder.append(", channelId=");
      builder.append(this.channelId);
      builder.append(", messages=");
      builder.append(this.messages);
      builder.append(", pts=");
      builder.append(this.pts);
      builder.append(", ptsCount=");
      return ToStringHelper.appendAndClose(builder, this.ptsCount, ')');
   }
}
