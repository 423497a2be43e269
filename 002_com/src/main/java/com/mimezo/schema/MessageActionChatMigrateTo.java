/*
 * Message action carrying one 64-bit channelId, which is the whole body; equality, hashing and
 * toString all derive from that id alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChatMigrateTo implements TlMessageAction {
    public static final MessageActionFactory CREATOR = new MessageActionFactory(12);
    public long channelId;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        // Written as a signed 64-bit value, so the size stays 12 whatever the id is.
        aOut.writeInt64(this.channelId);
    }

    @Override
    public final int getConstructorId() {
        return -519864430;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageActionChatMigrateTo)) {
            return false;
        }
        return this.channelId == ((MessageActionChatMigrateTo) other).channelId;
    }

    @Override
    public final int hashCode() {
        long j = this.channelId;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for example, channelId
        // 1L << 32 hashes to 1.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return ArrayToString.appendLongAndClose(new StringBuilder("MessageActionChatMigrateTo(channelId="), this.channelId, ')');
    }

    @Override
    public final int getSize() {
        // Fixed size: 8 bytes for the long plus 4 for the constructor id.
        return 12;
    }
}
