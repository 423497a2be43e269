/*
 * Carries one user id as a long. It is exposed through getValue for LongValueSource callers and
 * written as an int64 body after the constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChatParticipantCreator implements LongValueSource {
    public static final TlObjectFactory DESERIALIZER = new TlObjectFactory(27);

    public long userId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
    }

    @Override
    public long getValue() {
        return this.userId;
    }

    @Override
    public int getConstructorId() {
        return -462696732;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.ChatParticipantCreator)) {
            return false;
        }
        return this.userId == ((com.mimezo.schema.ChatParticipantCreator) obj).userId;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits together, giving the same value Long.hashCode gives for
        // userId.
        return (int) (this.userId ^ this.userId >>> 32);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChatParticipantCreator(userId=" + this.userId + ')';
    }

    @Override
    public int getSize() {
        // Fixed size: 4 bytes of constructor id plus 8 bytes of userId; keep this in sync if
        // writeBody changes.
        return 12;
    }
}
