/*
 * Holds three final object lists (messages, chats and users) and writes them as three consecutive
 * vectors in that order. The no-argument constructor supplies empty lists, so a fresh instance
 * measures 28 bytes. The fields cannot be reassigned, so contents change only through the lists
 * themselves. The constructor stores those lists without copying, and getMessages returns its list
 * directly. equals, hashCode, toString and getSize all follow writeBody's messages, chats, users
 * order.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessagesItem implements InviteBase {
   public static final ReaderFactory FACTORY = new ReaderFactory(1);
   public final ArrayList chats;
   public final ArrayList messages;
   public final ArrayList users;

   public MessagesItem(ArrayList messages, ArrayList chats, ArrayList users) {
      this.messages = messages;
      this.chats = chats;
      this.users = users;
   }

   public MessagesItem() {
      this(new ArrayList(), new ArrayList(), new ArrayList());
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // The bytes follow this order, not the declaration order, in which chats comes first.
      Iterator iterator = Serializer.beginVector(stream, 481674261, this.messages);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      iterator = Serializer.beginVector(stream, 481674261, this.chats);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      iterator = Serializer.beginVector(stream, 481674261, this.users);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   /**
    * Returns the live list, so a caller that changes it changes what writeBody emits.
    */
   public final ArrayList getMessages() {
      return this.messages;
   }

   @Override
   public int getConstructorId() {
      return -1938715001;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessagesItem)) {
         return false;
      } else {
         MessagesItem that = (MessagesItem)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messages, that.messages)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, that.chats)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.users, that.users);
         }
      }
   }

   @Override
   public int hashCode() {
      // messages and users must be non-null, since their hashCode is called directly; chats goes
      // through addHash with factor 31.
      return com.mimezo.schema.ToStringAndHash.addHash(this.chats, this.messages.hashCode() * 31, 31) + this.users.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithObject(new StringBuilder("MessagesItem(messages=").append(this.messages).append(", chats=").append(this.chats)
            .append(", users="), this.users, ')');
   }

   @Override
   public int getSize() {
      Iterable list = (Iterable)this.messages;
      int usersSize = 0;
      int size;
      if (list == null) {
         size = 0;
      } else {
         // A null list adds 0; otherwise 8 header bytes plus the sizes of its items.
         size = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // One fixed 4-byte word, the width of getConstructorId's int, counted once.
      size += 4;
      list = (Iterable)this.chats;
      int chatsSize;
      if (list == null) {
         chatsSize = 0;
      } else {
         chatsSize = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); chatsSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      list = (Iterable)this.users;
      if (list != null) {
         Iterator iterator = list.iterator();

         int total;
         // Item sizes are summed in the loop header; an empty users list leaves total at 8.
         for(total = 8; iterator.hasNext(); total += ((TlObject)iterator.next()).getSize()) {
         }

         usersSize = total;
      }

      // Example: one 40-byte message, no chats and no users give 8 + 40 + 4 = 52, plus 8 and 8,
      // for 68.
      return size + chatsSize + usersSize;
   }
}
