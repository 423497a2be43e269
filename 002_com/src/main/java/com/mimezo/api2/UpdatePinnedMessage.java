/*
 * Builds a request with three boolean options, a peer and a message id. The booleans become bits
 * of one flags int, followed by the peer and the id. The reply is read through TlReader.listReader
 * as UpdateMarker2. The constructor rejects a null peer, which writeBody and hashCode rely on.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePinnedMessage implements TlMethod {

    public static final ObjectFactory CREATOR = new ObjectFactory(9);

    public boolean silent;
    public boolean unpin;
    public boolean pmOneside;
    public Peer3 peer;
    public int id;

    public UpdatePinnedMessage(boolean silent, boolean unpin, boolean pmOneside, Peer3 peer, int id) {
        // Kotlin's checkNotNullParameter throws on a null peer, so the peer is always present
        // after construction.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.silent = silent;
        this.unpin = unpin;
        this.pmOneside = pmOneside;
        this.peer = peer;
        this.id = id;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flags: bit 0 silent, bit 1 unpin, bit 2 pmOneside
        stream.writeInt32((this.silent ? 1 : 0) | (this.unpin ? 2 : 0) | (this.pmOneside ? 4 : 0));
        // The peer and then the id follow the flags int. getSize counts the id and flags as fixed
        // bytes.
        this.peer.write(stream);
        stream.writeInt32(this.id);
    }

    @Override
    public final int getConstructorId() {
        return -760547348;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePinnedMessage)) {
            return false;
        }
        UpdatePinnedMessage updatePinnedMessage = (UpdatePinnedMessage) other;
        if (this.silent != updatePinnedMessage.silent) {
            return false;
        }
        if (this.unpin != updatePinnedMessage.unpin) {
            return false;
        }
        if (this.pmOneside != updatePinnedMessage.pmOneside) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, updatePinnedMessage.peer)) {
            return false;
        }
        if (this.id != updatePinnedMessage.id) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is decoded by TlReader.listReader through Serializer.readTyped and cast to
        // UpdateMarker2. Any other decoded type fails the cast.
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // The three booleans are chained with 31 using the Boolean.hashCode values 1231 and 1237.
        // The peer is then folded in through ToStringAndHash.hashCombine, and id is added last.
        return ToStringAndHash.hashCombine(this.peer, (((((this.silent ? 1231 : 1237) * 31) + (this.unpin ? 1231 : 1237)) * 31) + (this.pmOneside ? 1231 : 1237)) * 31, 31) + this.id;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePinnedMessage(silent=");
        sb.append(this.silent);
        sb.append(", unpin=");
        sb.append(this.unpin);
        sb.append(", pmOneside=");
        sb.append(this.pmOneside);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", id=");
        return ToStringHelper.appendIntAndClose(sb, this.id, ')');
    }

    @Override
    public final int getSize() {
        Peer3 peer1 = this.peer;
        // The size is 12 fixed bytes (4 for flags, 4 for id and 4 more) plus the peer's size. A
        // 12-byte peer gives 24.
        return (peer1 != null ? peer1.getSize() : 0) + 12;
    }
}
