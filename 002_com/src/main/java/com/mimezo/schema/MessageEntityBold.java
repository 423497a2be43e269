/*
 * A mutable span of offset and length that serializes as two 32-bit ints; the setters let callers
 * shift it after construction, and equality compares both values.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class MessageEntityBold implements TextEntity {
    public static final ObjectFactory3 FACTORY = new ObjectFactory3(25);
    public int offset;
    public int length;

    public MessageEntityBold(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getConstructorId() {
        return -1117713463;
    }

    @Override
    public final int getSize() {
        // Two 4-byte ints from writeBody plus 4 more, the same fixed 4 that the field-less types
        // report as their whole size.
        return 12;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // offset goes out before length, so anything reading this body must take them in that
        // order.
        tlStream.writeInt32(this.offset);
        tlStream.writeInt32(this.length);
    }

    /**
     * Because offset and length feed hashCode, changing either while the object sits in a
     * hash-based collection leaves it filed under a stale hash.
     */
    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEntityBold(offset=");
        sb.append(this.offset);
        sb.append(", length=");
        return ToStringHelper.appendIntAndBuild(sb, this.length, ')');
    }

    public final int hashCode() {
        // Example: offset 2 and length 5 hash to 2 * 31 + 5 = 67.
        return (this.offset * 31) + this.length;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntityBold)) {
            return false;
        }
        MessageEntityBold messageEntityBold = (MessageEntityBold) obj;
        if (this.offset != messageEntityBold.offset) {
            return false;
        }
        if (this.length != messageEntityBold.length) {
            return false;
        }
        return true;
    }
}
