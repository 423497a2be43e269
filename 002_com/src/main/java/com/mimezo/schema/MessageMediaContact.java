/*
 * Holds a contact's phone number, first name, last name, vcard string and user id as a mutable
 * value that can be written to a stream. writeBody emits the four strings and then the 64-bit id.
 * getSize computes the byte count of that same layout, field by field. equals, hashCode and
 * toString all cover the same five fields. write hands the whole object to Serializer.writeObject
 * instead of calling writeBody directly.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class MessageMediaContact implements MessageTypeMarker, TlMessageMedia {
   public static final TlObjectReader TYPE_INFO = new TlObjectReader(15);
   public String phoneNumber;
   public String firstName;
   public String lastName;
   public String vcard;
   public long userId;

   /**
    * Stores the arguments as given, with no null checks. getSize counts a null string as zero
    * bytes, but hashCode calls phoneNumber.hashCode() directly, so a null phone number makes
    * hashCode throw NullPointerException.
    */
   public MessageMediaContact(String phoneNumber, String firstName, String lastName, String vcard, long userId) {
      this.phoneNumber = phoneNumber;
      this.firstName = firstName;
      this.lastName = lastName;
      this.vcard = vcard;
      this.userId = userId;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The write order here is the order getSize counts in: phone number, first name, last name,
      // vcard, then the id as 8 bytes. Changing one means changing the other.
      stream.writeString(this.phoneNumber);
      stream.writeString(this.firstName);
      stream.writeString(this.lastName);
      stream.writeString(this.vcard);
      stream.writeInt64(this.userId);
   }

   public final String getFirstName() {
      return this.firstName;
   }

   @Override
   public int getConstructorId() {
      return 1882335561;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageMediaContact)) {
         return false;
      } else {
         MessageMediaContact it = (MessageMediaContact)other;
         // Intrinsics.areEqual compares null-safely, so two null strings count as equal. userId is
         // checked last, with plain ==.
         if (!Intrinsics.areEqual(this.phoneNumber, it.phoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, it.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, it.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.vcard, it.vcard)) {
            return false;
         } else {
            return this.userId == it.userId;
         }
      }
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final void setPhoneNumber(String phoneNumber) {
      // checkNotNullParameter rejects null, so this setter can't store a null phone number. The
      // constructor and the public field can still hold one.
      Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
      this.phoneNumber = phoneNumber;
   }

   @Override
   public int hashCode() {
      // Starts from phoneNumber.hashCode() * 31 and folds each later string in through
      // Serializer.hashStep with multiplier 31, in the same field order that equals uses.
      int result = Serializer.hashStep(Serializer.hashStep(Serializer.hashStep(this.phoneNumber.hashCode() * 31, 31, this.firstName), 31, this.lastName), 31, this.vcard);
      long userId = this.userId;
      // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does.
      // For example, userId 4294967297 has high half 1 and low half 1, so the fold gives 0.
      return result + (int)(userId ^ userId >>> 32);
   }

   public final void setUserId(long userId) {
      this.userId = userId;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      String phoneNumber = this.phoneNumber;
      String firstName = this.firstName;
      String lastName = this.lastName;
      String vcard = this.vcard;
      long userId = this.userId;
      StringBuilder builder = (new StringBuilder("MessageMediaContact(phoneNumber=")).append(phoneNumber).append(", firstName=").append(firstName).append(", lastName=").append(lastName).append(", vcard=").append(vcard).append(", userId=");
      return ArrayToString.appendAndBuild(builder, userId, ')');
   }

   // each string is length-prefixed and padded to a multiple of 4 bytes
   @Override
   public int getSize() {
      String phoneNumber = this.phoneNumber;
      int phoneNumberSize;
      // A null string adds nothing to the size.
      if (phoneNumber == null) {
         phoneNumberSize = 0;
      } else {
         int length = Utf8Utils.utf8Length(phoneNumber);
         // A length under 254 takes one extra byte and a longer one takes four. The total is then
         // rounded up to a multiple of 4. A 5-byte value becomes 6, 6 & 3 = 2, so 2 padding bytes
         // give 8. A 254-byte value becomes 258, 258 & 3 = 2, giving 260.
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }
         int rest = length & 3;
         phoneNumberSize = length + (rest == 0 ? 0 : 4 - rest);
      }

      // Adds 4 bytes on top of the fields that writeBody writes.
      int size = phoneNumberSize + 4;
      String firstName = this.firstName;
      int firstNameSize;
      if (firstName == null) {
         firstNameSize = 0;
      } else {
         int length = Utf8Utils.utf8Length(firstName);
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }
         int rest = length & 3;
         firstNameSize = length + (rest == 0 ? 0 : 4 - rest);
      }

      size += firstNameSize;
      String lastName = this.lastName;
      int lastNameSize;
      if (lastName == null) {
         lastNameSize = 0;
      } else {
         int length = Utf8Utils.utf8Length(lastName);
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }
         int rest = length & 3;
         lastNameSize = length + (rest == 0 ? 0 : 4 - rest);
      }

      size += lastNameSize;
      String vcard = this.vcard;
      int vcardSize = 0;
      if (vcard != null) {
         int length = Utf8Utils.utf8Length(vcard);
         if (length < 254) {
            length++;
         } else {
            length += 4;
         }
         int rest = length & 3;
         // Same rounding as the other strings, with the padding computed first and the length
         // added after. A 9-byte vcard becomes 10, 10 & 3 = 2, so 2 + 10 = 12.
         if (rest != 0) {
            vcardSize = 4 - rest;
         }
         vcardSize += length;
      }

      // The final 8 bytes are the int64 userId.
      return size + vcardSize + 8;
   }

   public MessageMediaContact() {
      // Starts every string as empty and the id as 0. The fields are then non-null, so hashCode
      // works on a fresh instance.
      this("", "", "", "", 0L);
   }
}
