/*
 * Encodes an immutable request made of a peer object and a 32-bit message id, written peer first.
 * The reply is decoded as TranscribedAudio through Serializer.readObject with
 * TranscribedAudio.creator. Both fields are final and set only by the constructor, which rejects a
 * null peer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class TranscribeAudio implements TlMethod {
    public final Peer3 peer;
    public final int msgId;
    public static final TypeReader factory = new TypeReader(29);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
    }

    @Override
    public final int getConstructorId() {
        return 647928393;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscribeAudio)) return false;
        TranscribeAudio that = (TranscribeAudio) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (this.msgId != that.msgId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = this.peer.hashCode() * 31;
        // peer.hashCode times 31 plus msgId, matching the two fields that equals compares.
        return temp + this.msgId;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("TranscribeAudio(peer=").append(this.peer).append(", msgId="), this.msgId, ')');
    }

    @Override
    public final int getSize() {
        TlObject obj = this.peer;
        int peerSize = obj != null ? obj.getSize() : 0;
        // 8 bytes for the constructor id and msgId, on top of the peer's size. The zero branch for
        // a null peer cannot be taken, because the final peer is null-checked in the constructor.
        return peerSize + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TranscribedAudio) Serializer.readObject(TranscribedAudio.creator, stream);
    }


    /**
     * The arguments come as msgId then peer, the reverse of the order writeBody writes them.
     */
    public TranscribeAudio(int msgId, Peer3 peer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.msgId = msgId;
    }
}
