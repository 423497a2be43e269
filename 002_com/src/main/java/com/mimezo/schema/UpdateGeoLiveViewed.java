/*
 * Update naming a peer and a message id. writeBody has the peer write itself, then appends msgId
 * as int32, and the size is the peer's getSize plus 8.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateGeoLiveViewed implements Update2 {
    public static final ConstructorHolder FACTORY = new ConstructorHolder(15);
    public MessageEntityBase peer;
    public int msgId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer must be set here, since this call throws on null, while getSize counts a null peer
        // as 0.
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
    }

    @Override
    public final int getConstructorId() {
        return -2027964103;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UpdateGeoLiveViewed)) {
            return false;
        }

        UpdateGeoLiveViewed updateGeoLiveViewed = (UpdateGeoLiveViewed) other;
        return (Intrinsics.areEqual(this.peer, updateGeoLiveViewed.peer)) && (this.msgId == updateGeoLiveViewed.msgId);
    }

    @Override
    public final int hashCode() {
        // Example: a peer hash of 10 and msgId 7 give 10*31+7 = 317.
        return (this.peer.hashCode() * 31) + this.msgId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateGeoLiveViewed(peer=");
        sb.append(this.peer);
        sb.append(", msgId=");
        return ToStringHelper.appendInt(sb, this.msgId, ')');
    }

    @Override
    public final int getSize() {
        int bodySize;

        TlObject tlObject = this.peer;

        if (tlObject != null) {
            bodySize = tlObject.getSize();
        } else {
            bodySize = 0;
        }

        // 8 = 4-byte constructor id + 4-byte msgId; a peer of size 12 gives 20.
        return 8 + bodySize;
    }
}
