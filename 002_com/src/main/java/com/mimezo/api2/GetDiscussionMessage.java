/*
 * Encodes a request for one message of a peer, written as the peer object followed by the 32-bit
 * msgId. The reply is decoded as a DiscussionMessage through Serializer.readObject with
 * DiscussionMessage.CREATOR. equals, hashCode and toString use only these two fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetDiscussionMessage implements TlMethod {
    public Peer3 peer;
    public int msgId;
    public static final TlObjectReader factory = new TlObjectReader(6);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
    }

    @Override
    public final int getConstructorId() {
        return 1147761405;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetDiscussionMessage)) return false;
        GetDiscussionMessage that = (GetDiscussionMessage) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (this.msgId != that.msgId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This calls peer.hashCode directly and so throws NullPointerException on a null peer,
        // while getSize counts a null peer as 0 bytes.
        int temp = this.peer.hashCode() * 31;
        return temp + this.msgId;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("GetDiscussionMessage(peer=").append(this.peer).append(", msgId="), this.msgId, ')');
    }

    @Override
    public final int getSize() {
        TlObject obj = this.peer;
        int peerSize = obj != null ? obj.getSize() : 0;
        // The 8 bytes are the constructor id and msgId, added to whatever size the peer reports.
        return peerSize + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (DiscussionMessage) Serializer.readObject(DiscussionMessage.CREATOR, stream);
    }
}
