/*
 * Bundles four object lists (dialogs, messages, chats and users) and writes them as four
 * consecutive vectors in that order. equals, hashCode, toString and getSize follow the same order.
 * The no-argument constructor supplies four empty lists, so a fresh instance writes four empty
 * vectors and measures 36 bytes. getSize has to agree with writeBody: each vector counts 8 header
 * bytes plus its items' sizes, and one extra 4-byte word is added once.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogsItem implements UpdateBase {
   public static final PacketFactory FACTORY = new PacketFactory(2);
   public ArrayList chats;
   public ArrayList dialogs;
   public ArrayList messages;
   public ArrayList users;

   /**
    * Stores the given lists by reference without copying. Later changes to a list show up in what
    * writeBody emits.
    */
   public DialogsItem(ArrayList dialogs, ArrayList messages, ArrayList chats, ArrayList users) {
      this.dialogs = dialogs;
      this.messages = messages;
      this.chats = chats;
      this.users = users;
   }

   public DialogsItem() {
      this(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // The bytes follow dialogs, messages, chats, users as written here; the order in which the
      // fields are declared has no effect on them.
      Iterator iterator = Serializer.beginVector(stream, 481674261, this.dialogs);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

      iterator = Serializer.beginVector(stream, 481674261, this.messages);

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

   @Override
   public int getConstructorId() {
      return 364538944;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DialogsItem)) {
         return false;
      } else {
         DialogsItem that = (DialogsItem)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dialogs, that.dialogs)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messages, that.messages)) {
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
      // Folds the lists with factor 31 in the same order equals compares them. dialogs and users
      // must be non-null, because their hashCode is called directly.
      return com.mimezo.schema.ToStringAndHash.addHash(this.chats, com.mimezo.schema.ToStringAndHash.addHash(this.messages, this.dialogs.hashCode() * 31, 31), 31) + this.users.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithObject(new StringBuilder("DialogsItem(dialogs=").append(this.dialogs).append(", messages=").append(this.messages)
            .append(", chats=").append(this.chats).append(", users="), this.users, ')');
   }

   @Override
   public int getSize() {
      Iterable list = (Iterable)this.dialogs;
      int usersSize = 0;
      int size;
      if (list == null) {
         size = 0;
      } else {
         // A null list contributes 0; otherwise 8 header bytes plus each item's size.
         size = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // The single fixed 4-byte word, the width of getConstructorId's int, is counted here once.
      size += 4;
      list = (Iterable)this.messages;
      int messagesSize;
      if (list == null) {
         messagesSize = 0;
      } else {
         messagesSize = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); messagesSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // messagesSize now carries the running total, which frees size to be reused for the chats
      // vector below.
      messagesSize = messagesSize + size;
      list = (Iterable)this.chats;
      if (list == null) {
         size = 0;
      } else {
         size = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      list = (Iterable)this.users;
      if (list != null) {
         Iterator iterator = list.iterator();

         int total;
         // Same sum as for the other lists, with each item's size added in the loop header; an
         // empty users list leaves total at 8.
         for(total = 8; iterator.hasNext(); total += ((TlObject)iterator.next()).getSize()) {
         }

         usersSize = total;
      }

      // Example with all four lists empty: dialogs 8, plus 4 gives 12; messages adds 8 for 20;
      // chats and users add 8 each, for 36.
      return size + messagesSize + usersSize;
   }
}
