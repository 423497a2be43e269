/*
 * Message action carrying a single user id, written as an int64 after the constructor id. equals
 * and hashCode depend only on userId, so two instances with the same id are interchangeable as
 * keys in sets and maps.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChatDeleteUser implements InputPeerTypeMarker {
    public static final ObjectFactory3 FACTORY = new ObjectFactory3(8);
    public long userId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Zero or negative ids are written as they are; no range check happens here.
        stream.writeInt64(this.userId);
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public int getConstructorId() {
        return -1539362612;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionChatDeleteUser)) return false;
        MessageActionChatDeleteUser other2 = (MessageActionChatDeleteUser) other;
        return this.userId == other2.userId;
    }

    @Override
    public int hashCode() {
        long j = this.userId;
        // Long.hashCode folding: the high 32 bits are XORed into the low 32.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return ArrayToString.appendLongAndClose(new StringBuilder("MessageActionChatDeleteUser(userId="), this.userId, ')');
    }

    @Override
    public final int getSize() {
        // 8 bytes for userId plus 4 for the constructor id.
        return 12;
    }
}
