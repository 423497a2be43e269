/*
 * Bundles three lists (updates, users, chats) with a date and seq, and writes them in that order.
 * Each list goes through Serializer.writeList and is then written element by element via each
 * element's own write. All fields are final, but the lists themselves stay mutable. A separate
 * com.mimezo.model.UpdatesItem named state is built per instance with zeroed counters. It takes no
 * part in writing, equals, hashCode, toString or getSize. getSize walks the same three lists to
 * sum element sizes.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class UpdatesItem implements TlUpdates {
   public static final com.mimezo.ti.TlFactoryUpdates CREATOR = new com.mimezo.ti.TlFactoryUpdates(17);
   public final ArrayList updates;
   public final ArrayList users;
   public final ArrayList chats;
   public final int date;
   public final int seq;
   public final com.mimezo.model.UpdatesItem state;

   public UpdatesItem(ArrayList updates, ArrayList users, ArrayList chats, int date, int seq) {
      // The lists are stored by reference, so later changes made through the caller's lists show
      // up in what this object writes, compares and hashes.
      this.updates = updates;
      this.users = users;
      this.chats = chats;
      this.date = date;
      this.seq = seq;
      // A fresh state object is made for each instance, with pts and ptsCount set to 0 rather than
      // taken from any argument.
      com.mimezo.model.UpdatesItem initialState = new com.mimezo.model.UpdatesItem();
      initialState.pts = 0;
      initialState.ptsCount = 0;
      this.state = initialState;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // All three lists use the same writeList call with 481674261. Each element then writes
      // itself, carrying whatever framing its own write adds.
      Iterator iterator = Serializer.writeList(stream, 481674261, this.updates);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      iterator = Serializer.writeList(stream, 481674261, this.users);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      iterator = Serializer.writeList(stream, 481674261, this.chats);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      // date and seq follow all three lists as the last 8 bytes of the body.
      stream.writeInt32(this.date);
      stream.writeInt32(this.seq);
   }

   @Override
   public int getConstructorId() {
      return 1957577280;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdatesItem) {
            UpdatesItem item = (UpdatesItem)other;
            if (!Objects.equals(this.updates, item.updates)) {
               return false;
            } else if (!Objects.equals(this.users, item.users)) {
               return false;
            } else if (!Objects.equals(this.chats, item.chats)) {
               return false;
            } else if (this.date != item.date) {
               return false;
            } else {
               return this.seq != item.seq ? false : true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // updates is dereferenced directly, so it must be non-null. users and chats go through
      // ToStringAndHash.addHash with the running hash and 31.
      int hash = this.updates.hashCode() * 31;
      int usersHash = ToStringAndHash.addHash(this.users, hash, 31);
      return (ToStringAndHash.addHash(this.chats, usersHash, 31) + this.date) * 31 + this.seq;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UpdatesItem(updates=" + this.updates + ", users=" + this.users + ", chats=" + this.chats + ", date=" + this.date + ", seq=" + this.seq + ')';
   }

   @Override
   public int getSize() {
      Iterable list;
      Iterator iterator;
      TlObject item;
      int chatsSize;
      list = (Iterable)this.updates;
      chatsSize = 0;
      int size;
      // Each list is sized the same way: null adds 0, and a non-null list adds 8 plus the getSize
      // of every element.
      if (list == null) {
         size = 0;
      } else {
         size = 8;

         for(iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // The fixed 4 is added once here, after the updates list.
      size = 4 + size;
      list = (Iterable)this.users;
      int usersSize;
      if (list == null) {
         usersSize = 0;
      } else {
         usersSize = 8;

         for(iterator = list.iterator(); iterator.hasNext(); usersSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      size = size + usersSize;
      list = (Iterable)this.chats;
      if (list != null) {
         chatsSize = 8;

         for(iterator = list.iterator(); iterator.hasNext(); chatsSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // The final 8 covers date and seq. For three empty lists: 8 + 4 = 12, then + 8 = 20, then +
      // 8 + 8 = 36.
      return size + chatsSize + 8;
   }

   public UpdatesItem() {
      // Starts with three new empty lists and date and seq at 0, so hashCode works and getSize
      // returns 36.
      this(new ArrayList(), new ArrayList(), new ArrayList(), 0, 0);
   }
}
