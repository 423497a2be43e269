/*
 * Identifies a user through a peer, a message id and a 64-bit user id. writeBody emits the peer's
 * own serialization first, then msgId as 32 bits and userId as 64 bits. getSize adds the peer's
 * size to the fixed parts, and equals and hashCode combine all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputUserFromMessage implements InputPaymentCredentialsBase {
    public Peer3 peer;
    public int msgId;
    public long userId;

    public static final ConstructorDescriptorB FACTORY = new ConstructorDescriptorB(29);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Throws NullPointerException if peer is unset. The bytes go out as peer, msgId, userId,
        // so getSize and this method must keep the same parts.
        peer.write(stream);
        stream.writeInt32(msgId);
        stream.writeInt64(userId);
    }

    @Override
    public final int getConstructorId() {
        return 497305826;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputUserFromMessage)) {
            return false;
        }
        InputUserFromMessage inputUserFromMessage = (InputUserFromMessage) obj;
        if (!Intrinsics.areEqual(peer, inputUserFromMessage.peer)) {
            return false;
        }
        if (msgId != inputUserFromMessage.msgId) {
            return false;
        }
        if (userId != inputUserFromMessage.userId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds peer, then msgId, then userId with multiplier 31. A null peer throws
        // NullPointerException here.
        return (Long.valueOf(userId).hashCode() + ((msgId + (peer.hashCode() * 31)) * 31));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputUserFromMessage(peer=");
        sb.append(peer);
        sb.append(", msgId=");
        sb.append(msgId);
        sb.append(", userId=");
        return ArrayToString.appendLongAndClose(sb, userId, ')');
    }

    @Override
    public final int getSize() {
        int size;
        Peer3 peer = this.peer;
        if (peer != null) {
            size = peer.getSize();
        } else {
            size = 0;
        }
        // A null peer counts as 0 bytes; a peer of 12 bytes gives 12 + 4 + 4 + 8 = 28.
        return size + 4 + 4 + 8;
    }
}
