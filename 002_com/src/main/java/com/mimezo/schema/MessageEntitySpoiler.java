/*
 * Marks a spoiler range in message text by offset and length. Both are plain mutable ints, exposed
 * through the TextEntity getters and setters. The body is the two ints in that order, so getSize
 * is a constant 12, which includes the 4 bytes beyond the body.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntitySpoiler implements TextEntity {

    public static final TlObjectReader CREATOR = new TlObjectReader(6);

    public int offset;

    public int length;

    /**
     * No check is made on the values; negative or overlapping ranges are stored as given.
     */
    public MessageEntitySpoiler(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(offset);
        stream.writeInt32(length);
    }

    @Override
    public void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public int getConstructorId() {
        return 852137487;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageEntitySpoiler)) {
            return false;
        }
        MessageEntitySpoiler that = (MessageEntitySpoiler) other;
        if (offset != that.offset) {
            return false;
        }
        return length == that.length;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    public int hashCode() {
        // Example: offset 2 and length 5 hash to 67, while offset 5 and length 2 hash to 157, so
        // swapped ranges usually differ.
        return (offset * 31) + length;
    }

    @Override
    public void setLength(int i) {
        this.length = i;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MessageEntitySpoiler(offset=").append(offset).append(", length=");
        return ToStringHelper.appendInt(sb, length, ')');
    }

    @Override
    public int getSize() {
        return 4 + 4 + 4;
    }
}
