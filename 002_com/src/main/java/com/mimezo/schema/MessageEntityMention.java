/*
 * A text entity marking a mention by offset and length, both of which can be changed through the
 * TlMessageEntity setters. writeBody writes offset then length as two int32 values. getSize
 * reports 12: those 8 bytes plus the 4-byte excess that the other sizes also carry.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;

public final class MessageEntityMention implements TlMessageEntity {
    public static final ConstructorFactoryB CONSTRUCTOR = new ConstructorFactoryB(2);

    public int length;

    public int offset;

    /**
     * Takes offset first, then length, the same order writeBody writes them in.
     */
    public MessageEntityMention(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageEntityMention)) return false;
        MessageEntityMention messageEntityMention = (MessageEntityMention) o;
        // Two mentions are equal only when both length and offset match.
        if (this.length == messageEntityMention.length) return this.offset == messageEntityMention.offset;
        return false;
    }

    @Override
    public final int getConstructorId() {
        return -100378723;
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
    public final int getSize() {
        return 12;
    }

    /**
     * setLength and setOffset change fields that equals and hashCode use, so an instance changed
     * while stored as a hash key or set element will no longer be found there.
     */
    @Override
    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public final int hashCode() {
        // Example: offset 2 and length 5 hash to 2 * 31 + 5 = 67.
        return (this.offset * 31) + this.length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEntityMention(offset=");
        sb.append(this.offset);
        sb.append(", length=");
        return ToStringHelper.appendIntAndClose(sb, this.length, ')');
    }
}
