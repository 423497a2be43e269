/*
 * Reply header naming the message replied to, plus an optional peer and an optional top message
 * id. writeBody writes a flag word and the message id, then each optional part only when its flag
 * bit is set, and getSize adds up the same pieces. replyToMsgId is mutable while the other fields
 * are final. unknownFields is created per instance and takes no part in writing, sizing, equality,
 * hashing or toString.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.model.UnknownFields;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageReplyHeader
implements TlSerializable,TlObject {
    public static final TlObjectReader FACTORY = new TlObjectReader(28);
    public int replyToMsgId;
    /**
     * Null means absent and clears flag bit 1.
     */
    public final MessageEntityBase replyToPeerId;
    /**
     * Null means absent and clears flag bit 2; when set, getSize counts it as 4 bytes.
     */
    public final Integer replyToTopId;
    public final UnknownFields unknownFields;

    public MessageReplyHeader(int replyToMsgId, MessageEntityBase replyToPeerId, Integer replyToTopId) {
        this.replyToMsgId = replyToMsgId;
        this.replyToPeerId = replyToPeerId;
        this.replyToTopId = replyToTopId;
        this.unknownFields = new UnknownFields();
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject replyToPeer = this.replyToPeerId;
        boolean hasPeer = replyToPeer != null;
        Integer replyToTopId = this.replyToTopId;
        boolean hasTopId = replyToTopId != null;
        // Bits: 1 for the peer, 2 for the top id. Both present gives 3; neither gives 0.
        stream.writeInt32((hasTopId ? 2 : 0) | (hasPeer ? 1 : 0));
        stream.writeInt32(this.replyToMsgId);
        if (hasPeer) {
            // Checks the same local already tested by hasPeer, so the peer written matches the
            // flag.
            Intrinsics.checkNotNull(replyToPeer);
            replyToPeer.write(stream);
        }
        if (hasTopId) {
            Serializer.writeBoxedInt(replyToTopId, stream);
        }
    }

    public UnknownFields getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int getConstructorId() {
        return -1495959709;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MessageReplyHeader)) {
                return false;
            }
        } else {
            return true;
        }
        MessageReplyHeader other = (MessageReplyHeader)object;
        if (this.replyToMsgId != other.replyToMsgId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyToPeerId, other.replyToPeerId)) {
            return false;
        }
        return Intrinsics.areEqual(this.replyToTopId, other.replyToTopId);
    }

    public final int getReplyToMsgId() {
        return this.replyToMsgId;
    }

    public final Integer getReplyToTopId() {
        return this.replyToTopId;
    }

    public int hashCode() {
        int result = this.replyToMsgId * 31;
        MessageEntityBase replyToPeer = this.replyToPeerId;
        result = (result + (replyToPeer == null ? 0 : replyToPeer.hashCode())) * 31;
        Integer replyToTopId = this.replyToTopId;
        return result + (replyToTopId != null ? replyToTopId.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MessageReplyHeader(replyToMsgId=");
        stringBuilder.append(this.replyToMsgId);
        stringBuilder.append(", replyToPeerId=");
        stringBuilder.append(this.replyToPeerId);
        stringBuilder.append(", replyToTopId=");
        return ToStringHelper.closeWithObject(stringBuilder, this.replyToTopId, ')');
    }

    @Override
    public int getSize() {
        TlObject replyToPeer = this.replyToPeerId;
        int size = replyToPeer != null ? replyToPeer.getSize() : 0;
        // 8 covers the flag word and the message id, and the final 4 is the constructor id.
        // Example: a PeerChannel (12) plus a top id gives 12 + 8 + 4 + 4 = 28.
        size += 8;
        return size + (this.replyToTopId != null ? 4 : 0) + 4;
    }

    /**
     * All-empty header: message id 0, no optional parts, flag word 0 and a size of 12.
     */
    public MessageReplyHeader() {
        this(0, null, null);
    }
}
