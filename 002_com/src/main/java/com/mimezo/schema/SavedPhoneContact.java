/*
 * Carries a phone string, a first and last name and an int date, and writes them as three
 * length-prefixed strings followed by the date. getSize works out the padded length of each string
 * in the same order and adds the fixed ints. write passes the object to Serializer.writeBoxed, and
 * equals and hashCode cover all four fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlPayload;

public final class SavedPhoneContact implements TlPayload {
  public static final ObjectDecoder FACTORY = new ObjectDecoder(0);

  public String phone;

  public String firstName;

  public String lastName;

  public int date;

  @Override
  public final int getConstructorId() {
    return 289586518;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The three strings come first and the date comes last. getSize assumes this same set of
    // fields, so adding a field means updating both methods.
    stream.writeString(this.phone);
    stream.writeString(this.firstName);
    stream.writeString(this.lastName);
    stream.writeInt32(this.date);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof SavedPhoneContact)) return false;
    SavedPhoneContact that=(SavedPhoneContact)other;
    if(!Intrinsics.areEqual(this.phone, that.phone)) return false;
    if(!Intrinsics.areEqual(this.firstName, that.firstName)) return false;
    if(!Intrinsics.areEqual(this.lastName, that.lastName)) return false;
    if(this.date!=that.date) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int value=0;
    // Each step multiplies by 31 before adding. The date is the last term, so two contacts with
    // equal strings and dates 1 and 2 get hashes that differ by exactly 1.
    value=31*value+(phone.hashCode());
    value=31*value+(firstName.hashCode());
    value=31*value+(lastName.hashCode());
    value=31*value+(this.date);
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    // Each string takes a 1-byte length prefix (4 bytes from 254 on) and is padded to 4 bytes.
    int phoneLength=Utf8Utils.utf8Length(phone);
    if(phoneLength < 254) {
      phoneLength++;
    } else {
      phoneLength+=4;
    }
    int phoneRemainder=phoneLength & 3;
    // This 4 and the 4 passed to Serializer.sum at the end give 8 fixed bytes. They are the date
    // int and the 4 bytes getSize counts beyond what writeBody outputs.
    int total=phoneLength+(phoneRemainder == 0 ? 0 : 4-phoneRemainder)+4;
    int firstNameLength=Utf8Utils.utf8Length(firstName);
    if(firstNameLength < 254) {
      firstNameLength++;
    } else {
      firstNameLength+=4;
    }
    int firstNameRemainder=firstNameLength & 3;
    total=firstNameLength+(firstNameRemainder == 0 ? 0 : 4-firstNameRemainder)+total;
    int lastNameLength=Utf8Utils.utf8Length(lastName);
    if(lastNameLength < 254) {
      lastNameLength++;
    } else {
      lastNameLength+=4;
    }
    int lastNameRemainder=lastNameLength & 3;
    // Example: a 12-byte phone (13, padded to 16), a 4-byte first name (5, padded to 8) and an
    // empty last name (4) total 16 + 8 + 4 + 8 = 36.
    return Serializer.sum(lastNameLength, lastNameRemainder != 0 ? 4-lastNameRemainder : 0, total, 4);
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("SavedPhoneContact(");
    sb.append("phone");
    sb.append('=');
    sb.append(phone);
    sb.append(',');
    sb.append(' ');
    sb.append("firstName");
    sb.append('=');
    sb.append(firstName);
    sb.append(',');
    sb.append(' ');
    sb.append("lastName");
    sb.append('=');
    sb.append(lastName);
    sb.append(',');
    sb.append(' ');
    sb.append("date");
    sb.append('=');
    sb.append(this.date);
    sb.append(')');
    return sb.toString();
  }
}
