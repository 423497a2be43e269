/*
 * Carries one 64-bit chat id, written as the whole body; getSize gives 12, the 8 id bytes plus 4
 * outside the body.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateChat implements TlUpdate {
    public long chatId;
    public static final ObjectFactory factory = new ObjectFactory(23);

    @Override
    public int getConstructorId() {
        return -124097970;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.chatId);
    }

    @Override
    public int getSize() {
        return 12;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateChat) && this.chatId == ((UpdateChat) other).chatId;
    }

    @Override
    public int hashCode() {
        long j = this.chatId;
        // Folds the high 32 bits into the low 32, as Long.hashCode does; for chatId 2^32 + 5 the
        // result is 1 ^ 5 = 4.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("UpdateChat(chatId="), this.chatId, ')');
    }
}
