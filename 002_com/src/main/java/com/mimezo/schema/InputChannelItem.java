/*
 * Immutable pair of a channel id and an access hash, written as two int64 values in that order.
 * Both fields are final and set only in the constructor, so equals and hashCode stay stable while
 * an instance is held in a hash-based collection. The serialized size is fixed.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputChannelItem implements GroupCallBase {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(13);
    public final long channelId;
    public final long accessHash;

    public InputChannelItem(long channelId, long accessHash) {
        this.channelId = channelId;
        this.accessHash = accessHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // channelId is written before accessHash, and the reader must follow that order.
        stream.writeInt64(this.channelId);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public int getSize() {
        // A 4-byte prefix plus two 8-byte longs.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return -212145112;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputChannelItem)) {
            return false;
        }
        InputChannelItem other = (InputChannelItem) o;
        if (this.channelId != other.channelId) {
            return false;
        }
        return this.accessHash == other.accessHash;
    }

    @Override
    public int hashCode() {
        long channelId = this.channelId;
        long accessHash = this.accessHash;
        // Each long is folded as in Long.hashCode. The operand order of the XOR in the second term
        // does not change its value.
        return (int) (channelId ^ channelId >>> 32) * 31 + (int) (accessHash >>> 32 ^ accessHash);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithLong(new StringBuilder("InputChannelItem(channelId=").append(this.channelId).append(", accessHash="), this.accessHash, ')');
    }
}
