/*
 * Mutable update about a peer, with its maxId, a hide flag and pts counters. writeBody emits a
 * flags word (1 when peerHide is set, else 0), the peer object, maxId, pts and ptsCount in that
 * order. getSize adds the peer's own size to the five fixed 4-byte words. equals and hashCode
 * cover all five fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateDeletePeer implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(5);
    public MessageEntityBase peer;
    public int maxId;
    public boolean peerHide;
    public int pts;
    public int ptsCount;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.peerHide ? 1 : 0);
        // peer must be set before writing, since it is dereferenced here. hashCode dereferences it
        // too, while getSize counts a null peer as 0.
        this.peer.write(stream);
        stream.writeInt32(this.maxId);
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
    }

    public final int getMaxId() {
        return this.maxId;
    }

    @Override
    public final int getConstructorId() {
        return -1896180025;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateDeletePeer)) {
            return false;
        }
        UpdateDeletePeer updateDeletePeer = (UpdateDeletePeer) other;
        if (!Intrinsics.areEqual(this.peer, updateDeletePeer.peer)) {
            return false;
        }
        if (this.maxId != updateDeletePeer.maxId) {
            return false;
        }
        if (this.peerHide != updateDeletePeer.peerHide) {
            return false;
        }
        if (this.pts != updateDeletePeer.pts) {
            return false;
        }
        return this.ptsCount == updateDeletePeer.ptsCount;
    }

    public final boolean getPeerHide() {
        return this.peerHide;
    }

    /**
     * Combines the fields with 31 in declaration order. peerHide hashes as 1231 or 1237, as
     * Boolean.hashCode does.
     */
    @Override
    public final int hashCode() {
        return (((((((this.peer.hashCode() * 31) + this.maxId) * 31) + (this.peerHide ? 1231 : 1237)) * 31) + this.pts) * 31) + this.ptsCount;
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateDeletePeer(peer=");
        sb.append(this.peer);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(", peerHide=");
        sb.append(this.peerHide);
        sb.append(", pts=");
        sb.append(this.pts);
        sb.append(", ptsCount=");
        return ToStringHelper.appendAndClose(sb, this.ptsCount, ')');
    }

    /**
     * 20 covers the constructor id, flags word, maxId, pts and ptsCount at 4 bytes each. For
     * example, a 12-byte peer gives 32.
     */
    @Override
    public final int getSize() {
        TlObject peerObject = this.peer;
        return (peerObject != null ? peerObject.getSize() : 0) + 20;
    }
}
