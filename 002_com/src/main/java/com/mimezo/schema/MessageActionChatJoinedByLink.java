package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a single 64-bit inviterId and no flags word.
 */
public final class MessageActionChatJoinedByLink implements TlMessageAction {
    public static final ConstructorDescriptorC CODEC = new ConstructorDescriptorC(11);
    public static final int CONSTRUCTOR_ID = 0x31224c3;
    public long inviterId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This is the only body field, so its 8 bytes are the whole body.
        stream.writeInt64(inviterId);
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionChatJoinedByLink)) return false;
        MessageActionChatJoinedByLink that = (MessageActionChatJoinedByLink) other;
        if (inviterId != that.inviterId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same folding of the high and low 32 bits as Long.hashCode.
        return (int) (inviterId ^ (inviterId >>> 32));
    }

    @Override
    public String toString() {
        return ArrayToString.appendLongAndClose(
                new StringBuilder("MessageActionChatJoinedByLink(inviterId="), inviterId, ')');
    }
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }
    @Override
    public int getSize() {
        // The 4-byte constructor id plus the 8-byte inviterId.
        return 12;
    }
}
