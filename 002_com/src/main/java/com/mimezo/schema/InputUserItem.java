/*
 * Immutable user reference of a user id and an access hash, written as two int64 values with the
 * id first. The fields are final, so equals and hashCode never change after construction. The
 * serialized size is a constant 20 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputUserItem implements InputPaymentCredentialsBase {
    public static final ConstructorHolderTwentyOne CONSTRUCTOR = new ConstructorHolderTwentyOne(0);
    public final long userId;
    public final long accessHash;

    public InputUserItem(long userId, long accessHash) {
        this.userId = userId;
        this.accessHash = accessHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // userId precedes accessHash, and the reading side has to use the same order.
        stream.writeInt64(this.userId);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public int getSize() {
        // A 4-byte prefix plus two 8-byte longs.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return -233744186;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputUserItem)) {
            return false;
        }
        InputUserItem other = (InputUserItem) o;
        if (this.userId != other.userId) {
            return false;
        }
        return this.accessHash == other.accessHash;
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        long accessHash = this.accessHash;
        // Both longs are folded to 32 bits as Long.hashCode does. The user id's part is multiplied
        // by 31 before the access hash part is added.
        return (int) (userId ^ userId >>> 32) * 31 + (int) (accessHash >>> 32 ^ accessHash);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithLong(new StringBuilder("InputUserItem(userId=").append(this.userId).append(", accessHash="), this.accessHash, ')');
    }
}
