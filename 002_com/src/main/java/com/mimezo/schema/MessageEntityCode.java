/*
 * Marks a code-formatted span of message text by offset and length, both 32-bit ints. It has a
 * fixed encoded size, and the TlMessageEntity accessors let callers shift or resize the span in
 * place.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityCode implements TlMessageEntity {
    public int offset;
    public int length;

    public static final ConstructorDescriptorC SERIALIZER = new ConstructorDescriptorC(28);

    /**
     * No range checks are made; any int values, including negatives, are stored as given.
     */
    public MessageEntityCode(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int getConstructorId() {
        return 681706865;
    }

    @Override
    public int getSize() {
        // A 4-byte constructor id plus two int32 fields.
        return 12;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public void setLength(int i) {
        this.length = i;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Offset is written before length, and a reader depends on that order.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        // For example, offset 2 and length 5 give 2*31+5 = 67.
        return (this.offset * 31) + this.length;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntityCode)) {
            return false;
        }
        MessageEntityCode messageEntityCode = (MessageEntityCode) obj;
        if (this.offset != messageEntityCode.offset || this.length != messageEntityCode.length) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessageEntityCode(offset=").append(this.offset).append(", length="), this.length,
                ')');
    }
}
