/*
 * Models a message entity that marks a span of text by a 32-bit offset and length, with value
 * equality, a fixed size and wire writing. writeBody emits offset then length, and getSize counts
 * those 8 bytes plus 4 for the constructor id. The setters let callers shift or resize the span in
 * place.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityBankCard implements TlMessageEntity {

    public static final ConstructorDescriptorC CREATOR = new ConstructorDescriptorC(23);

    public int offset;

    public int length;

    @Override
    public String toString() {
        return "MessageEntityBankCard(offset=" + offset + ", length=" + length + ')';
    }

    @Override
    public int getConstructorId() {
        return 1981704948;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEntityBankCard)) return false;
        final MessageEntityBankCard that = (MessageEntityBankCard) other;
        if (!(offset == that.offset)) return false;
        if (!(length == that.length)) return false;
        return true;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int hashCode() {
        int result = offset;
        result = 31 * result + length;
        return result;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * Offset and length both feed equals and hashCode, so changing them on an instance already
     * held in a hash-based collection leaves it under a stale hash.
     */
    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // The size is fixed: 4 bytes of constructor id plus two 4-byte ints.
        return 0 + 12;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Keep offset before length; getSize and the wire layout assume this order.
        stream.writeInt32(offset);
        stream.writeInt32(length);
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }
}
