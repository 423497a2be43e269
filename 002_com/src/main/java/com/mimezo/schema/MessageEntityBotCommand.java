/*
 * Marks a span of text by offset and length and serializes it as two int32 values. The getters and
 * setters let callers shift or resize the span in place. Both fields feed equals and hashCode and
 * are mutable, so changing them while the object is in a hash-based collection breaks lookups. The
 * serialized size stays fixed at 12 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;

public final class MessageEntityBotCommand implements TextEntity {
    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(26);
    public int offset;
    public int length;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // offset is written before length, and a reader must use the same order.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public void setOffset(int off) {
        // No range check: negative or out-of-range offsets are stored as given, and the same holds
        // for setLength.
        this.offset = off;
    }

    @Override
    public void setLength(int value) {
        this.length = value;
    }

    @Override
    public int getSize() {
        // A 4-byte prefix plus two 4-byte ints.
        return 12;
    }

    @Override
    public int getConstructorId() {
        return 1827637959;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageEntityBotCommand)) {
            return false;
        }
        MessageEntityBotCommand other = (MessageEntityBotCommand) o;
        if (this.offset != other.offset) {
            return false;
        }
        return this.length == other.length;
    }

    @Override
    public int hashCode() {
        // Example: offset 3 and length 4 give 3*31+4 = 97.
        return this.offset * 31 + this.length;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("MessageEntityBotCommand(offset=").append(this.offset).append(", length="),
                this.length, ')');
    }
}
