/*
 * Identifies a chat by a single 64-bit id that cannot change after construction. The body is the
 * id alone, so getSize is a constant 12, and equality and hashing depend only on chatId.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PeerChat implements MessageEntityBase {

    public static final ObjectCodec2 CREATOR = new ObjectCodec2(13);

    public final long chatId;

    public PeerChat(long chatId2) {
        this.chatId = chatId2;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(chatId);
    }

    @Override
    public int getConstructorId() {
        return 918946202;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerChat)) {
            return false;
        }
        return chatId == ((PeerChat) other).chatId;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public long getChatId() {
        return chatId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PeerChat(chatId=");
        return ToStringAndHash.appendLong(sb, chatId, ')');
    }

    public int hashCode() {
        long chatId = this.chatId;
        // Same fold as Long.hashCode; for example, chatId 1L << 32 hashes to 1.
        return (int) (chatId ^ (chatId >>> 32));
    }

    @Override
    public int getSize() {
        return 8 + 4;
    }
}
