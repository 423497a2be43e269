/*
 * Holds an email-address text entity as an offset and a length, and serializes it as a fixed-size
 * record. write hands the object to Serializer.writeObject, writeBody emits the two fields as
 * 32-bit ints, and getSize reports the matching byte count. Equality and hashing use the same two
 * fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityEmail implements TextEntity {
    public static final ObjectFactory3 TYPE_INFO = new ObjectFactory3(29);
    public int length;
    public int offset;

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The order here is the wire order, with offset before length; swapping these lines would
        // swap the values for any reader.
        tlStream.writeInt32(offset);
        tlStream.writeInt32(length);
    }

    @Override
    public int getConstructorId() {
        return 1692693954;
    }

    public String toString() {
        return ToStringHelper.finishInt(new StringBuilder("MessageEntityEmail(offset=").append(this.offset).append(", length="), this.length, ')');
    }

    @Override
    public int getSize() {
        // 12 is the 4-byte constructor id plus the two 4-byte ints written by writeBody. Change it
        // if a field is added.
        return 12;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntityEmail)) {
            return false;
        }
        MessageEntityEmail messageEntityEmail = (MessageEntityEmail) obj;
        return this.offset == messageEntityEmail.offset && this.length == messageEntityEmail.length;
    }

    public int hashCode() {
        // Example: offset 2 and length 5 give 2*31+5 = 67. Equal objects share both fields, so
        // they also share this value.
        return (this.offset * 31) + this.length;
    }
}
