/*
 * Text entity holding only an offset and a length. writeBody emits them as two int32 values, and
 * write passes the whole object to Serializer.writeObject. Equality and hashing use those two
 * fields alone.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityUnknown implements TextEntity {

    public static final TlObjectReader FACTORY = new TlObjectReader(10);
    public int offset;
    public int length;

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public int getSize() {
        // A constant 12 whatever the field values, since the body is always exactly two int32
        // values.
        return 12;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() {
        return -1148011883;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // offset is written before length, so any reader must take them in that order.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Null or an object of another class fails the pattern match and returns false.
        if (!(that instanceof MessageEntityUnknown messageEntityUnknown)) {
            return false;
        }
        if (this.offset != messageEntityUnknown.offset) {
            return false;
        }
        return this.length == messageEntityUnknown.length;
    }

    @Override
    public int hashCode() {
        // Uses only the fields that equals compares, so equal entities hash alike; offset 2 and
        // length 5 give 2 * 31 + 5 = 67.
        return (this.offset * 31) + this.length;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("MessageEntityUnknown(offset=").append(this.offset).append(", length="),
                this.length, ')');
    }
}
