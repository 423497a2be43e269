/*
 * Records a hashtag span in message text as an offset and a length, both plain ints read and
 * changed through the TextEntity accessors. It serializes to a fixed 12 bytes: the two ints that
 * writeBody writes, offset first, plus 4 more counted by getSize. equals and hashCode use both
 * fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityHashtag implements TextEntity {
    public static final TlObjectReader FACTORY = new TlObjectReader(0);
    public int offset;
    public int length;

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public final void setOffset(int offset) {
        // The setters store values unchecked, so negative or out-of-range spans are not rejected
        // here.
        this.offset = offset;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendInt(new StringBuilder("MessageEntityHashtag(offset=").append(this.offset).append(", length="), this.length, ')');
    }

    @Override
    public final int getSize() {
        // The size is fixed because both fields are 32-bit ints: 4 + 4 + 4 = 12, whatever their
        // values.
        return 12;
    }

    @Override
    public final int getConstructorId() {
        return 1868782349;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageEntityHashtag)) {
            return false;
        }
        MessageEntityHashtag messageEntityHashtag = (MessageEntityHashtag) object;
        if (this.offset != messageEntityHashtag.offset) {
            return false;
        }
        if (this.length != messageEntityHashtag.length) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For offset 3 and length 5 the hash is 3 * 31 + 5 = 98. Swapping them gives 5 * 31 + 3 =
        // 158, so field order affects the result.
        return (this.offset * 31) + this.length;
    }
}
