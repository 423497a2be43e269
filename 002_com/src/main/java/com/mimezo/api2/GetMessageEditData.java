/*
 * Request naming a message by peer and integer id. writeBody writes the peer and then the id, and
 * parseResponse reads the reply exactly as MessageEditData via its CREATOR. equals, hashCode,
 * toString and getSize are all computed from those two fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetMessageEditData implements TlMethod {
    public static final TlObjectReader READER = new TlObjectReader(20);
    public Peer3 peer;
    public int id;

    /**
     * The constructor takes id before peer, the opposite of the field and wire order. Only peer
     * needs a null check, because id is a primitive.
     */
    public GetMessageEditData(int id, Peer3 peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.id = id;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.id);
    }

    @Override
    public final int getConstructorId() {
        return -39416522;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetMessageEditData)) {
            return false;
        }
        GetMessageEditData getMessageEditData = (GetMessageEditData) other;
        return Intrinsics.areEqual(this.peer, getMessageEditData.peer) && this.id == getMessageEditData.id;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (MessageEditData) Serializer.deserializeExact(MessageEditData.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        // The peer hash is multiplied by 31 and the int id is added directly, following the usual
        // two-field combination.
        return (this.peer.hashCode() * 31) + this.id;
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("GetMessageEditData(peer=").append(this.peer).append(", id="), this.id, ')');
    }

    @Override
    public final int getSize() {
        // 8 is the 4-byte id plus the 4-byte constructor id, so a peer of size 12 gives 20.
        return (this.peer != null ? this.peer.getSize() : 0) + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }
}
