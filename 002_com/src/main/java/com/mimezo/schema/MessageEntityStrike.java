/*
 * Represents a strike-through text entity as an offset and a length, both written as 4-byte ints.
 * The setters let callers move or resize the range in place. Because equals and hashCode read
 * these mutable fields, changing them changes the object's hash. getSize returns a constant
 * because the body never varies in length.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityStrike implements TextEntity {

    public static final ConstructorFactoryB CREATOR = new ConstructorFactoryB(7);

    public int offset;

    public int length;

    public MessageEntityStrike(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(offset);
        stream.writeInt32(length);
    }

    @Override
    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public final int getConstructorId() {
        return -1090087980;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEntityStrike)) return false;
        MessageEntityStrike that = (MessageEntityStrike) other;
        if (offset != that.offset) return false;
        if (length != that.length) return false;
        return true;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int hashCode() {
        // Mixes the two fields with multiplier 31; for example, offset 2 and length 5 give 67.
        return 31 * offset + length;
    }

    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "MessageEntityStrike(offset="
                + offset + ", length="
                + length + ')';
    }

    @Override
    public final int getSize() {
        // The 8 bytes that writeBody emits plus 4, whatever the offset and length values are.
        return 12;
    }
}
