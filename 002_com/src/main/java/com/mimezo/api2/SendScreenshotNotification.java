/*
 * Encodes a request made of a peer, a reply-to message id and a 64-bit random id. The reply is
 * decoded with TlReader.listReader, the same reader DeleteMessages uses, and cast to
 * UpdateMarker2. writeBody, getSize, equals, hashCode and toString all walk the fields in that
 * same order.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SendScreenshotNotification implements TlMethod {
    public Peer3 peer;
    public int replyToMsgId;
    public long randomId;
    public static final TypeReader factory = new TypeReader(9);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.replyToMsgId);
        // randomId is the only 8-byte field and is written last, after the 4-byte replyToMsgId.
        stream.writeInt64(this.randomId);
    }

    @Override
    public final int getConstructorId() {
        return -914493408;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendScreenshotNotification)) return false;
        SendScreenshotNotification that = (SendScreenshotNotification) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (this.replyToMsgId != that.replyToMsgId) return false;
        if (this.randomId != that.randomId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = this.peer.hashCode() * 31;
        temp = (temp + this.replyToMsgId) * 31;
        // The long is folded into the hash by XORing its upper 32 bits onto the lower ones before
        // the cast to int.
        return temp + (int) (this.randomId ^ (this.randomId >>> 32));
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("SendScreenshotNotification(peer=").append(this.peer).append(", replyToMsgId=").append(this.replyToMsgId).append(", randomId="), this.randomId, ')');
    }

    @Override
    public final int getSize() {
        TlObject obj = this.peer;
        int peerSize = obj != null ? obj.getSize() : 0;
        // 16 bytes: constructor id 4, replyToMsgId 4 and randomId 8, added to the peer's own size.
        // A 12-byte peer gives 28.
        return peerSize + 16;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.deserialize(TlReader.listReader, stream);
    }
}
