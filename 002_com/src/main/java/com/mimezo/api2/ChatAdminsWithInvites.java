/*
 * Holds two lists of TL objects, admins and users, and encodes them as a TL object. write hands
 * this object to Serializer.serialize, and writeBody emits each list as a vector whose elements
 * write themselves. getSize gives the encoded byte count from the same two lists, and equals,
 * hashCode and toString look only at these two fields.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatAdminsWithInvites implements TlSerializable, TlObject {
  public static final SchemaReader factory = new SchemaReader(9);
  public ArrayList adminsField;
  public ArrayList usersField;

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // Admins are written before users, and that order is the wire layout. Both loops cast every
    // element to TlObject, so the lists may hold only TlObject instances.
    Iterator iterator = Serializer.beginVector(stream, 481674261, adminsField);
    while (iterator.hasNext()) {
      ((TlObject) iterator.next()).write(stream);
    }
    Iterator iterator2 = Serializer.beginVector(stream, 481674261, usersField);
    while (iterator2.hasNext()) {
      ((TlObject) iterator2.next()).write(stream);
    }
  }

  @Override
  public final int getConstructorId() {
    return (-1231326505);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    ChatAdminsWithInvites objectWithIdArrays = obj instanceof ChatAdminsWithInvites ? (ChatAdminsWithInvites) obj : null;
    // Intrinsics.areEqual is a null-safe equals, so two instances whose lists are both null
    // compare equal.
    if (objectWithIdArrays != null) return Intrinsics.areEqual(adminsField, objectWithIdArrays.adminsField) && Intrinsics.areEqual(usersField, objectWithIdArrays.usersField);
    else return false;
  }

  @Override
  public final int hashCode() {
    // Calls hashCode on both lists directly, so both must be non-null here, unlike in equals and
    // getSize, which accept null.
    return ((adminsField.hashCode() * 31) + usersField.hashCode());
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.serialize(this, stream);
  }

  @Override
  public final String toString() {
    StringBuilder m = new StringBuilder("ChatAdminsWithInvites(admins=").append(adminsField).append(", users=");
    return ArrayToString.appendAndClose(m, usersField, ')');
  }

  @Override
  public final int getSize() {
    // i starts at 8 as the users vector header, and the constructor id's 4 bytes join adminsSize
    // below. A null list counts as 0, not 8. Example: two admins of 12 bytes each and an empty
    // users list give 4 + (8 + 24) + 8 = 44.
    int i = 8;
    Iterable iterable = adminsField;
    int adminsSize;
    if (iterable == null) {
      adminsSize = 0;
    } else {
      adminsSize = 8;
      for (Object admin : iterable) adminsSize += ((TlObject) admin).getSize();
    }
    Iterable iterable2 = usersField;
    int size = 4 + adminsSize;
    if (iterable2 == null) {
      i = 0;
    } else {
      for (Object next : iterable2) {
        i += ((TlObject) next).getSize();
      }
    }
    return size + i;
  }

}
