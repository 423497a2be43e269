/*
 * Holds an entity's offset and length plus a userId, and serializes them as two ints and a long
 * after whatever Serializer.writeObject adds. The getters and setters for offset and length
 * implement TextEntity, so code holding the interface can move or resize the entity in place.
 * equals and hashCode cover all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class MessageEntityMentionName implements TextEntity {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(3);
    public int offset;
    public int length;
    public long userId;

    @Override
    public int getConstructorId() {
        return -595914432;
    }

    @Override
    public int getSize() {
        // Fixed 20 bytes: 4 outside the body, 4 for offset, 4 for length and 8 for userId.
        return 20;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
        stream.writeInt64(this.userId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageEntityMentionName(offset=");
        sb.append(this.offset);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.offset;
        result = result * 31 + this.length;
        // Example: offset 2, length 5 and userId 0 give (2*31+5)*31+0 = 2077.
        result = result * 31 + Long.hashCode(this.userId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEntityMentionName)) return false;
        MessageEntityMentionName that = (MessageEntityMentionName) other;
        if (this.offset != that.offset) return false;
        if (this.length != that.length) return false;
        if (this.userId != that.userId) return false;
        return true;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public void setLength(int value) {
        this.length = value;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public void setOffset(int value) {
        this.offset = value;
    }

}
