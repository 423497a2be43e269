/*
 * Holds a 64-bit channelId and an ArrayList of Integer values named messages. It writes the long
 * followed by the list, with each element as a 4-byte int. getSize follows the same layout,
 * counting 4 bytes per element.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class UpdateChannelReadMessagesContents implements Update2 {
   public static final ObjectFactory CREATOR = new ObjectFactory(19);
   public long channelId;
   public ArrayList<Integer> messages;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      stream.writeInt64(this.channelId);
      // Serializer.writeList receives 481674261 and the list and returns the iterator that the
      // loop below drains. Each element is then written as a 4-byte int.
      Iterator it = Serializer.writeList(stream, 481674261, this.messages);

      while(it.hasNext()) {
         // Elements are read through Number, so any non-Number entry fails the cast with
         // ClassCastException here.
         stream.writeInt32(((Number)it.next()).intValue());
      }
   }

   public long getChannelId() {
      return this.channelId;
   }

   @Override
   public int getConstructorId() {
      return 1153291573;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateChannelReadMessagesContents) {
            UpdateChannelReadMessagesContents update = (UpdateChannelReadMessagesContents)other;
            if (this.channelId != update.channelId) {
               return false;
            } else {
               return !Objects.equals(this.messages, update.messages) ? false : true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

	public ArrayList<Integer> getMessages() {
		return this.messages;
	}

   @Override
   public int hashCode() {
      long channelIdValue = this.channelId;
     // equals compares messages with Objects.equals, but this calls messages.hashCode directly, so
     // messages must be non-null before hashing.
     return (int)(channelIdValue ^ channelIdValue >>> 32) * 31 + this.messages.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UpdateChannelReadMessagesContents(channelId=" + this.channelId + ", messages=" + this.messages + ')';
   }

   @Override
   public int getSize() {
      Iterable list = (Iterable)this.messages;
      int listSize;
      if (list == null) {
         listSize = 0;
      } else {
         // A null list adds nothing. Otherwise it costs 8 bytes plus 4 per element, so three ids
         // give 8 + 12 = 20.
         listSize = 8;

         // Each element is fetched only so the loop advances one step per entry. The cast still
         // applies, as in writeBody.
         for(Iterator iterator = list.iterator(); iterator.hasNext(); listSize += 4) {
            ((Number)iterator.next()).intValue();
         }
      }

      // 12 is the 8-byte channelId plus the fixed 4. With three ids the total is 20 + 12 = 32;
      // with a null list it is just 12.
      return listSize + 12;
   }
}
