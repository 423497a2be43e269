/*
 * Text entity marking an underlined span by offset and length. Both are mutable through setters,
 * so callers can move or resize the span after construction. It serializes as two int32 values
 * after the constructor id, which fixes its size at 12 bytes, and equality and hashing compare
 * both numbers.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityUnderline implements TlMessageEntity {

    public static final ConstructorFactoryB FACTORY = new ConstructorFactoryB(9);
    public int offset;
    public int length;

    public MessageEntityUnderline(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int getConstructorId() {
        return -1672577397;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    /**
     * Offset is written before length, and a reader takes them in that order.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    public String toString() {
        return ToStringHelper.closeWithInt(new StringBuilder("MessageEntityUnderline(offset=").append(this.offset).append(", length="),
                this.length, ')');
    }

    /**
     * Example: offset 2 and length 5 hash to 2*31 + 5 = 67.
     */
    public int hashCode() {
        return (this.offset * 31) + this.length;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntityUnderline)) {
            return false;
        }
        MessageEntityUnderline other = (MessageEntityUnderline) obj;
        return this.offset == other.offset && this.length == other.length;
    }

    /**
     * 4 bytes each for constructor id, offset and length.
     */
    @Override
    public int getSize() {
        return 12;
    }
}
