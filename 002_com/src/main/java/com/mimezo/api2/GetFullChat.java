/*
 * Builds a request that carries one 64-bit chat id as its whole body. Replies are read back as
 * ChatFull. Equality, hashing and size depend only on that id, so the size is a constant.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetFullChat implements TlMethod {

    public static final TlObjectReader CREATOR = new TlObjectReader(16);

    public long chatId;

    public GetFullChat(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly this one int64; nothing else follows it.
        stream.writeInt64(this.chatId);
    }

    @Override
    public final int getConstructorId() {
        return -1364194508;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetFullChat)) {
            return false;
        }
        if (this.chatId != ((GetFullChat) other).chatId) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply goes through ChatFull.factory, and the cast fails if another type comes back.
        return (ChatFull) Serializer.readObject(ChatFull.factory, stream);
    }

    @Override
    public final int hashCode() {
        long j = this.chatId;
        // Folds the high 32 bits into the low ones the same way Long.hashCode does. For chatId (1L
        // << 32) + 5 the result is 1 ^ 5 = 4.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("GetFullChat(chatId="), this.chatId, ')');
    }

    @Override
    public final int getSize() {
        // The size is constant because the body is a single int64: 8 bytes plus 4 more.
        return 12;
    }
}
