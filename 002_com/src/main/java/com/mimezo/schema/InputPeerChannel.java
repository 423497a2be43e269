/*
 * Immutable channel reference made of an id and an access hash, serialized as two int64 values
 * with the id first. The fields are final, so equality and hash stay fixed for the object's
 * lifetime. The size is constant at 20 bytes, and toString prints both values.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputPeerChannel implements Peer3, InputPeer, RequestPeer {
    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(0);
    public final long channelId;
    public final long accessHash;

    public InputPeerChannel(long channelId, long accessHash) {
        this.channelId = channelId;
        this.accessHash = accessHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order is channelId then accessHash, and a reader must consume them the same way.
        stream.writeInt64(this.channelId);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public int getSize() {
        // A 4-byte prefix plus 8 bytes for each of the two longs.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return 666680316;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputPeerChannel)) {
            return false;
        }
        InputPeerChannel other = (InputPeerChannel) o;
        if (this.channelId != other.channelId) {
            return false;
        }
        return this.accessHash == other.accessHash;
    }

    @Override
    public int hashCode() {
        long channelId = this.channelId;
        long accessHash = this.accessHash;
        // Each long is reduced to 32 bits by XOR of its halves, as Long.hashCode does. The first
        // result is multiplied by 31 and the second is added.
        return (int) (channelId ^ channelId >>> 32) * 31 + (int) (accessHash >>> 32 ^ accessHash);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithLong(new StringBuilder("InputPeerChannel(channelId=").append(this.channelId).append(", accessHash="), this.accessHash, ')');
    }
}
