/*
 * Immutable announcement text paired with its send time, compared and hashed by both fields.
 */
package com.mimezo.push;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAnnouncement implements Update {
    public final String message;
    public final long sentTime;

    public MessageAnnouncement(String message, long sentTime) {
        this.message = message;
        this.sentTime = sentTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageAnnouncement)) return false;
        MessageAnnouncement that = (MessageAnnouncement) obj;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return this.sentTime == that.sentTime;
    }

    @Override
    public final int hashCode() {
        // message is dereferenced directly, so hashCode needs it non-null even though the
        // constructor does not check it and equals accepts two nulls.
        int result = this.message.hashCode() * 31;
        long t = this.sentTime;
        // sentTime is folded high half XOR low half into an int and added after the message hash
        // is multiplied by 31.
        return result + ((int) (t ^ (t >>> 32)));
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLong(new StringBuilder("MessageAnnouncement(message=").append(this.message).append(", sentTime="), this.sentTime, ')');
    }
}
