/*
 * Mutable text entity that marks a span by offset and length, both 32-bit ints written in that
 * order as the body. The interface setters let callers shift the span in place, and equals and
 * hashCode follow the current values.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityItalic implements TlMessageEntity {
    public static final TlObjectReader CREATOR = new TlObjectReader(1);
    public int length;
    public int offset;

    /**
     * Arguments come offset first, then length, matching the write order.
     */
    public MessageEntityItalic(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        aOut.writeInt32(this.offset);
        aOut.writeInt32(this.length);
    }

    @Override
    public final void setLength(int i) {
        // Changing length or offset changes hashCode, so an entity must not be mutated while it
        // sits in a hash-based collection.
        this.length = i;
    }

    @Override
    public final int getConstructorId() {
        return -2106619040;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageEntityItalic)) {
            return false;
        }
        MessageEntityItalic messageEntityItalic = (MessageEntityItalic) other;
        return this.offset == messageEntityItalic.offset && this.length == messageEntityItalic.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int hashCode() {
        // Example: offset 10 and length 5 hash to 315.
        return (this.offset * 31) + this.length;
    }

    @Override
    public final void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEntityItalic(offset=");
        sb.append(this.offset);
        sb.append(", length=");
        return ToStringHelper.appendIntAndClose(sb, this.length, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id and 4 each for offset and length, whatever their values.
        return 12;
    }
}
