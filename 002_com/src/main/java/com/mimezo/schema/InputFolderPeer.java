/*
 * Pairs a peer with a folder id and encodes them as the peer's own encoding followed by a 32-bit
 * folderId. The constructor rejects a null peer, so an object built through it can always be
 * written and hashed. getSize still treats a null peer as 0 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class InputFolderPeer implements TlSerializable, TlObject {
    public static final ObjectReader FACTORY = new ObjectReader(26);
    public int folderId;
    public Peer3 peer;

    public InputFolderPeer(int folderId, Peer3 peer) {
        // A null peer throws here, before any field is set.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.folderId = folderId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer goes first and then folderId, and getSize counts the same two parts.
        this.peer.write(stream);
        stream.writeInt32(this.folderId);
    }

    @Override
    public final int getConstructorId() {
        return -70073706;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputFolderPeer)) {
            return false;
        }
        InputFolderPeer that = (InputFolderPeer) other;
        if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        if (this.folderId != that.folderId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a peer hash of 10 and folderId 2 give 10 * 31 + 2 = 312.
        return (this.peer.hashCode() * 31) + this.folderId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("InputFolderPeer(peer=").append(this.peer).append(", folderId="), this.folderId, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        // The 8 is the 4-byte folderId plus the 4 bytes outside the body.
        return (tlObject != null ? tlObject.getSize() : 0) + 8;
    }
}
