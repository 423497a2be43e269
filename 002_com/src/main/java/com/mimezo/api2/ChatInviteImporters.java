/*
 * Holds a count and two object lists, and writes them as one 32-bit count followed by two vectors:
 * importers, then users. getSize has to agree with writeBody. It counts the 4-byte count, one
 * further 4-byte word, and 8 header bytes plus item sizes for each non-null list. equals, hashCode
 * and toString cover the same three fields, so a new field has to be added to all of them and to
 * writeBody.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatInviteImporters implements TlSerializable, TlObject {
   public static final SchemaReader FACTORY = new SchemaReader(11);
   public int count;
   public ArrayList importers;
   public ArrayList users;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeInt32(this.count);
      // beginVector takes the list and returns the iterator this loop drains. Every element must
      // be a TlObject, or the cast throws ClassCastException.
      Iterator iterator = Serializer.beginVector(stream, 481674261, this.importers);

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
      return -2118733814;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatInviteImporters)) {
         return false;
      } else {
         ChatInviteImporters that = (ChatInviteImporters)other;
         if (this.count != that.count) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.importers, that.importers)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.users, that.users);
         }
      }
   }

   @Override
   public int hashCode() {
      // users.hashCode() is called directly, so users must be non-null here, although getSize
      // treats a null list as empty.
      return com.mimezo.schema.ToStringAndHash.addHash(this.importers, this.count * 31, 31) + this.users.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return ToStringAndHash.closeWithObject(new StringBuilder("ChatInviteImporters(count=").append(this.count).append(", importers=").append(this.importers)
            .append(", users="), this.users, ')');
   }

   @Override
   public int getSize() {
      Iterable list = (Iterable)this.importers;
      int size;
      if (list == null) {
         size = 0;
      } else {
         // A null list adds 0; otherwise the vector counts 8 header bytes plus each item's size.
         // Example: two importers of 20 bytes each give 8 + 40 = 48.
         size = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); size += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      // The 4-byte count plus one more 4-byte word, the width of the int from getConstructorId.
      // With 48 from above and an empty users list (8), the total is 64.
      size += 8;
      list = (Iterable)this.users;
      int usersSize;
      if (list == null) {
         usersSize = 0;
      } else {
         usersSize = 8;

         TlObject item;
         for(Iterator iterator = list.iterator(); iterator.hasNext(); usersSize += item.getSize()) {
            item = (TlObject)iterator.next();
         }
      }

      return size + usersSize;
   }
}
