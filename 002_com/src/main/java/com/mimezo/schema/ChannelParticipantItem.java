/*
 * A channel participant entry made of a user id and a date, serialized as a fixed 16-byte record:
 * the constructor id, the 64-bit user id, then the 32-bit date.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelParticipantItem implements ChannelParticipant {
    public static final TlObjectFactory CODEC = new TlObjectFactory(5);
    public int date;
    public long userId;

    public ChannelParticipantItem(long userId, int date) {
        this.userId = userId;
        this.date = date;
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id, 8 for userId and 4 for date.
        return 16;
    }

    @Override
    public final int getConstructorId() {
        return -1072953408;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.userId);
        tlStream.writeInt32(this.date);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelParticipantItem)) {
            return false;
        }
        ChannelParticipantItem other = (ChannelParticipantItem) o;
        if (this.userId != other.userId) {
            return false;
        }
        return this.date == other.date;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, then combines it with date;
        // userId 1 and date 5 give 1 * 31 + 5 = 36.
        return (int) (userId ^ userId >>> 32) * 31 + this.date;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "ChannelParticipantItem(userId=" + this.userId + ", date=" + this.date + ')';
    }

    /**
     * Creates an entry with userId 0 and date 0.
     */
    public ChannelParticipantItem() {
        this(0L, 0);
    }
}
