/*
 * A mutable pair of 32-bit ints, offset and length, exposed through the TlMessageEntity getters
 * and setters. writeBody writes offset then length, and getSize is a fixed 12 bytes. equals and
 * hashCode compare both values.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class IntPairA implements TlMessageEntity {
    public int offset;
    public int length;
    public static final ConstructorDescriptorC FACTORY = new ConstructorDescriptorC(24);

    public IntPairA(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Offset goes first, then length, each as 32 bits.
        stream.writeInt32(offset);
        stream.writeInt32(length);
    }

    @Override
    public final int getConstructorId() {
        return 34469328;
    }

    /**
     * Changing offset or length alters hashCode, so an instance held as a hash key must not be
     * changed while stored.
     */
    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPairA)) {
            return false;
        }
        IntPairA intPair = (IntPairA) obj;
        if (offset != intPair.offset) {
            return false;
        }
        if (length != intPair.length) {
            return false;
        }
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
        // Example: offset 2 and length 5 give 5 + 2 * 31 = 67.
        return length + (offset * 31);
    }

    @Override
    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEntityBlockquote(offset=");
        sb.append(offset);
        sb.append(", length=");
        return ToStringHelper.appendIntAndClose(sb, length, ')');
    }

    @Override
    public final int getSize() {
        // Two 4-byte ints plus 4 more; the size does not depend on the values.
        return 4 + 4 + 4;
    }
}
