/*
 * Participant filter carrying one query string q, encoded as the constructor id followed by q
 * through stream.writeString. The no-argument constructor starts q at the empty string, while the
 * int constructor leaves it null. getSize predicts the encoded length of q.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelParticipantsContacts implements ObjectType {
   public static final TlObjectFactory FACTORY = new TlObjectFactory(9);
   public String q;

   public ChannelParticipantsContacts() {
      // Starting from an empty value lets hashCode and writeBody run before a caller assigns q.
      this.q = "";
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      stream.writeString(this.q);
   }

   @Override
   public int getConstructorId() {
      return -1150621555;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelParticipantsContacts)) {
         return false;
      } else {
         ChannelParticipantsContacts that = (ChannelParticipantsContacts)other;
         if (!Intrinsics.areEqual(this.q, that.q)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.q.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return Serializer.appendStringClosing(new StringBuilder("ChannelParticipantsContacts(q="), this.q, ')');
   }

   @Override
   public int getSize() {
      String s = this.q;
      int size = 0;
      // A null q adds no string bytes, leaving only the 4-byte id.
      if (s != null) {
         // length prefix takes 1 byte below 254, else 4; the string is padded to 4 bytes
         int length = Utf8Utils.utf8Length(s);
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }
         // Example: a 5-byte query becomes 6 with its prefix, and 6 & 3 = 2 gives 2 padding bytes,
         // so the string takes 8 and the total is 12. A 254-byte query becomes 258, pads to 260
         // and totals 264.
         int padding = length & 3;
         if (padding != 0) {
            size = 4 - padding;
         }
         size += length;
      }
      return 4 + size;
   }

   /**
    * This constructor ignores its argument and leaves q null, so hashCode fails until q is
    * assigned.
    */
   public ChannelParticipantsContacts(int i) {
   }
}
