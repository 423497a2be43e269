/*
 * Records an admin participant of a chat with a user id, an inviter id and a date. The constructor
 * takes the date first, but writeBody emits userId, inviterId and date in that order. getValue
 * exposes userId to code that works through LongValueSource.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ChatParticipantAdmin implements LongValueSource {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(26);
    public final int date;
    public final long inviterId;
    public final long userId;

    /**
     * The argument order differs from the wire order, so callers must pass date, then userId, then
     * inviterId.
     */
    public ChatParticipantAdmin(int date, long userId, long inviterId) {
        this.userId = userId;
        this.inviterId = inviterId;
        this.date = date;
    }

    @Override
    public int getConstructorId() {
        return -1600962725;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeInt64(this.inviterId);
        // This order defines the wire layout: two 64-bit ids, then a 32-bit date.
        stream.writeInt32(this.date);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChatParticipantAdmin) && this.userId == ((ChatParticipantAdmin) obj).userId && this.inviterId == ((ChatParticipantAdmin) obj).inviterId && this.date == ((ChatParticipantAdmin) obj).date;
    }

    public int hashCode() {
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.inviterId)) * 31) + Integer.hashCode(this.date);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "ChatParticipantAdmin(userId=" + this.userId + ", inviterId=" + this.inviterId + ", date=" + this.date + ")";
    }

    public final int getDate() {
        return this.date;
    }

    @Override
    public long getValue() {
        return this.userId;
    }

    @Override
    public int getSize() {
        // Fixed size: 8 + 8 + 4 body bytes plus 4 for the constructor id, 24 in total.
        return 12 + 12;
    }
}
