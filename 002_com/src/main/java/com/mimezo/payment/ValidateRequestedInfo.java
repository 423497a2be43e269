/*
 * Builds a request to validate payment requested info for a peer and message, optionally saving
 * it. writeBody sends a flags word whose bit 0 is save, then peer, msgId and the info.
 * parseResponse decodes the reply as a ValidatedRequestedInfo through that class's FACTORY, and
 * equals, hashCode and toString cover all four fields.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.PaymentRequestedInfo;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateRequestedInfo implements TlMethod {
    public static final SchemaFactory FACTORY = new SchemaFactory(11);
    public boolean save;
    public PaymentRequestedInfo info;
    public Peer3 peer;
    public int msgId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only save takes a flag bit. The info has no presence bit and is always written, unlike
        // SavedInfo, where the same info type is optional.
        int flags = save ? 1 : 0;
        stream.writeInt32(flags);
        peer.write(stream);
        stream.writeInt32(msgId);
        Serializer.writeObject(info, stream);
    }

    @Override
    public final int getConstructorId() {
        return -619695760;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateRequestedInfo)) {
            return false;
        }
        ValidateRequestedInfo validateRequestedInfo = (ValidateRequestedInfo) o;
        if (this.save != validateRequestedInfo.save) {
            return false;
        }
        if (!Intrinsics.areEqual(peer, validateRequestedInfo.peer)) {
            return false;
        }
        if (this.msgId != validateRequestedInfo.msgId) {
            return false;
        }
        return Intrinsics.areEqual(this.info, validateRequestedInfo.info);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (ValidatedRequestedInfo) Serializer.deserializeObject(ValidatedRequestedInfo.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values again, then peer, msgId and info in equals order with multiplier
        // 31. info.hashCode is called directly, so hashCode needs info set.
        int i = this.save ? 1231 : 1237;
        int peerHash = ToStringAndHash.mixHash(peer, i * 31, 31);
        int msgIdHash = this.msgId + peerHash;
        int scaledHash = msgIdHash * 31;
        return scaledHash + info.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        boolean z = this.save;
        Peer3 peer2 = this.peer;
        int i = this.msgId;
        PaymentRequestedInfo paymentRequestedInfo = this.info;
        StringBuilder sb = new StringBuilder("ValidateRequestedInfo(save=");
        sb.append(z);
        sb.append(", peer=");
        sb.append(peer2);
        sb.append(", msgId=");
        sb.append(i);
        sb.append(", info=");
        sb.append(paymentRequestedInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int peerSize = 0;
        if (peer != null) {
            peerSize = peer.getSize();
        }
        // The 12 fixed bytes are flags and msgId at 4 each, plus the extra 4 every class here adds
        // beyond writeBody. A null peer or info counts as zero in this sum.
        return (peerSize + 12) + (info != null ? info.getSize() : 0);
    }
}
