/*
 * Wraps one list of objects and writes it as a single vector, with no flags word. writeBody writes
 * each element after Serializer.startVector. getSize adds 8 bytes for the vector plus every
 * element's own size, then the extra 4 bytes counted beyond the body. equals, hashCode and
 * toString all work through the list.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputPrivacyValueAllowUsers implements TypeMarkerB {
   public static final SchemaDeserializer CREATOR = new SchemaDeserializer(13);
   /**
    * When this is null, getSize counts only 4 bytes and leaves out the vector.
    */
   public ArrayList users;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Each element is cast to TlObject, so any list item that does not implement it throws
      // ClassCastException partway through the write.
      Iterator iterator = Serializer.startVector(stream, 481674261, this.users);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   @Override
   public int getConstructorId() {
      return 320652927;
   }

   @Override
   public int getSize() {
      Iterable userList = this.users;
      int size;
      int total;
      if (userList == null) {
         size = 0;
      } else {
         // Example: two users of 12 bytes each give 8 + 12 + 12 = 32, and 36 after the final 4 is
         // added.
         size = 8;

         TlObject user;
         for(Iterator iterator = userList.iterator(); iterator.hasNext(); size += user.getSize()) {
            user = (TlObject)iterator.next();
         }
      }

      total = size + 4;
      return total;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof InputPrivacyValueAllowUsers)) {
            result = false;
         } else if (Intrinsics.areEqual(this.users, ((InputPrivacyValueAllowUsers)other).users)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.users.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("InputPrivacyValueAllowUsers(users=");
      builder.append(this.users).append(')');
      return builder.toString();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }
}
