/*
 * Carries a peer reference together with a message id and a user id. It is written as the nested
 * peer, then a 32-bit msgId, then a 64-bit userId. No constructor in the class sets these public
 * mutable fields, so peer must be assigned before writeBody or hashCode run, since both
 * dereference it. getSize adds the peer's own size to the fixed parts.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPeerUserFromMessage implements InputPeer, Peer3, RequestPeer {

    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(7);

    public InputPeer peer;

    public int msgId;

    public long userId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        stream.writeInt32(msgId);
        stream.writeInt64(userId);
    }

    @Override
    public int getConstructorId() {
        return -1468331492;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPeerUserFromMessage)) {
            return false;
        }
        InputPeerUserFromMessage that = (InputPeerUserFromMessage) other;
        if (!Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        if (msgId != that.msgId) {
            return false;
        }
        return userId == that.userId;
    }

    public int hashCode() {
        long userId = this.userId;
        // Folds the 64-bit userId the way Long.hashCode does, XORing the high half into the low
        // half.
        return ((peer.hashCode() * 31 + msgId) * 31) + (int) (userId ^ (userId >>> 32));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InputPeerUserFromMessage(peer=").append(peer).append(", msgId=").append(msgId).append(", userId=");
        return ToStringAndHash.appendLong(sb, userId, ')');
    }

    @Override
    public int getSize() {
        TlObject peerObject = peer;
        // Counts 4 bytes for msgId, 8 for userId and 4 beyond the body. For example, a 12-byte
        // PeerChat peer gives 28.
        return (peerObject == null ? 0 : peerObject.getSize()) + 4 + 4 + 8;
    }
}
