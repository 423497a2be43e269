/*
 * Immutable reference to a chat by its 64-bit id, serialized as that single int64. It implements
 * three peer interfaces, so one object can be passed wherever any of them is expected. Equality
 * and hashing depend only on chatId.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputPeerChat implements Peer3, InputPeer, RequestPeer {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(2);
    public final long chatId;

    public InputPeerChat(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.chatId);
    }

    @Override
    public final int getConstructorId() {
        return 900291769;
    }

    @Override
    public final int getSize() {
        // 8 bytes for chatId plus the 4 bytes of overhead.
        return 12;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPeerChat)) {
            return false;
        }
        if (this.chatId != ((InputPeerChat) other).chatId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.chatId;
        // Folds the id the same way Long.hashCode does. Example: chatId 0x100000001 becomes
        // 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InputPeerChat(chatId=");
        return ArrayToString.appendLongAndClose(stringBuilder, this.chatId, ')');
    }
}
