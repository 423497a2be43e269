/*
 * Encodes a list of chat ids as a TL object whose body is one vector. Serializer.writeVector
 * writes the vector part and returns an iterator, and writeBody then writes each element as a
 * 64-bit integer. getSize counts the same layout.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyValueDisallowChatParticipants implements TypedObject2 {
   public static final ConstructorDescriptorE CREATOR = new ConstructorDescriptorE(13);
   public ArrayList chats;

   public int getConstructorId() {
      return 1103656293;
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         return object instanceof PrivacyValueDisallowChatParticipants ? Intrinsics.areEqual(this.chats, ((PrivacyValueDisallowChatParticipants)object).chats) : false;
      }
   }

   public int hashCode() {
      return this.chats.hashCode();
   }

   public String toString() {
      return com.mimezo.schema.ToStringAndHash.closeToString(new StringBuilder("PrivacyValueDisallowChatParticipants(chats="), this.chats, ')');
   }

   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The elements must be Numbers; each one is narrowed to its long value before it is written.
      Iterator iterator = Serializer.writeVector(stream, 481674261, this.chats);

      while(iterator.hasNext()) {
         stream.writeInt64(((Number)iterator.next()).longValue());
      }

   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.write(this, stream);
   }

   @Override
   public int getSize() {
      ArrayList chats = this.chats;
      int size;
      if (chats == null) {
         size = 0;
      } else {
         Iterator iterator = ((Iterable)chats).iterator();

         // vector header, then 8 bytes per chat id
         for(size = 8; iterator.hasNext(); size += 8) {
            ((Number)iterator.next()).longValue();
         }
      }

      // Adds the constructor id. For example, three chats give 8 + 3 × 8 + 4 = 36 bytes, and a
      // null list counts only these 4.
      return size + 4;
   }
}
