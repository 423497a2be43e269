/*
 * Marks a span of text by start offset and length, both mutable through the setters the TextEntity
 * interface exposes. The body is the two ints in offset-then-length order, so the encoded size is
 * fixed. equals, hashCode and toString use both fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class MessageEntityUrl implements TextEntity {
    public static final TlObjectReader FACTORY = new TlObjectReader(11);
    public int length;
    public int offset;

    /**
     * Constructor arguments come in offset-then-length order, the same order the fields are
     * written in.
     */
    public MessageEntityUrl(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getConstructorId() {
        return 1859134776;
    }

    @Override // com.mimezo.schema.TextEntity
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    /**
     * hashCode depends on offset and length, so changing either while the object sits in a
     * hash-based collection leaves it filed under the old hash.
     */
    @Override
    public final void setLength(int value) {
        this.length = value;
    }

    @Override
    public final void setOffset(int value) {
        this.offset = value;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Offset precedes length, and a reader must take them in the same order.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageEntityUrl)) {
            return false;
        }
        MessageEntityUrl that = (MessageEntityUrl) other;
        if (this.offset != that.offset) {
            return false;
        }
        if (this.length != that.length) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (this.offset * 31) + this.length;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessageEntityUrl(offset=").append(this.offset).append(", length="), this.length, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        // 4-byte constructor id plus two 4-byte ints.
        return 12;
    }
}
