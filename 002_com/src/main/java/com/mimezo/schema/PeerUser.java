/*
 * User peer identified by a 64-bit user id and encoded as that single long. getSize is a fixed 8 +
 * 4 = 12 bytes, and equality, hashing and printing depend only on the id.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class PeerUser implements MessageEntityBase {
    public static final ObjectCodec2 CONSTRUCTOR = new ObjectCodec2(18);
    public long userId;

    public PeerUser(long userId2) {
        this.userId = userId2;
    }

    /**
     * Defaults the id to 0; the public field can be set afterwards.
     */
    public PeerUser() {
        this(0L);
    }

    @Override
    public final int getConstructorId() {
        return 1498486562;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
    }

    @Override
    public final int getSize() {
        return 12;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLong(new StringBuilder().append("PeerUser(userId="), this.userId, ')');
    }

    @Override
    public final int hashCode() {
        long userId2 = this.userId;
        // Same folding as Long.hashCode: the high and low 32 bits are XORed so both halves of the
        // id affect the hash.
        return (int) (userId2 ^ (userId2 >>> 32));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerUser)) {
            return false;
        }
        if (this.userId != ((PeerUser) other).userId) {
            return false;
        }
        return true;
    }
}
