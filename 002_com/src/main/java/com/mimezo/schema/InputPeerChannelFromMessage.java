/*
 * Mutable peer reference that nests another Peer3 and adds a message id and a channel id.
 * writeBody emits the nested peer first, then msgId as int32 and channelId as int64, and getSize
 * follows the same layout. equals, hashCode and toString cover all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.TlObject;

public final class InputPeerChannelFromMessage implements Peer3, InputPeer, RequestPeer {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(1);
    public Peer3 peer;
    public int msgId;
    public long channelId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer is written with its own constructor id through write, so it must be non-null here,
        // and its bytes come before the fixed fields.
        peer.write(stream);
        stream.writeInt32(msgId);
        stream.writeInt64(channelId);
    }

    @Override
    public int getConstructorId() {
        return -1121318848;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputPeerChannelFromMessage)) return false;
        InputPeerChannelFromMessage other2 = (InputPeerChannelFromMessage) other;
        if (!Intrinsics.areEqual(this.peer, other2.peer)) return false;
        int i = this.msgId;
        if (i != other2.msgId) return false;
        long j = this.channelId;
        return j == other2.channelId;
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31. Unlike getSize, this dereferences peer directly, so
        // peer must be set before hashing.
        int result = ((this.peer.hashCode() * 31) + this.msgId) * 31;
        long j = this.channelId;
        // Folds the long the way Long.hashCode does: for channelId 0x0000000100000005 the halves 1
        // and 5 XOR to 4.
        return ((int) (j ^ (j >>> 32))) + result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return ArrayToString.appendLongAndClose(new StringBuilder("InputPeerChannelFromMessage(peer=").append(this.peer).append(", msgId=").append(this.msgId).append(", channelId="), this.channelId, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        // Nested peer size, plus 4 for msgId, 8 for channelId and 4 for this constructor id.
        return (tlObject != null ? tlObject.getSize() : 0) + 16;
    }
}
