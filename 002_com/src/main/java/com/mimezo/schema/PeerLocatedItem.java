/*
 * Pairs a peer object with two ints, expires and distance. writeBody writes the peer through its
 * own write and then both ints. getSize adds 4 for the constructor id, the peer's own size and 8
 * for the two ints.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class PeerLocatedItem implements PeerLocated {

    public static final TlObjectCodec DESERIALIZER = new TlObjectCodec(14);
    public MessageEntityBase peer;
    public int expires;
    public int distance;

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested peer comes first on the wire, ahead of expires and distance.
        this.peer.write(stream);
        stream.writeInt32(this.expires);
        stream.writeInt32(this.distance);
    }

    public static final int static_CONSTRUCTOR_ID = -901375139;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PeerLocatedItem)) return false;
        PeerLocatedItem o = (PeerLocatedItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, o.peer)) return false;
        if (this.expires != o.expires) return false;
        if (this.distance != o.distance) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.peer.hashCode();
        result = 31 * result + this.expires;
        result = 31 * result + this.distance;
        return result;
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PeerLocatedItem(peer=").append(this.peer).append(", expires=").append(this.expires).append(", distance=").append(this.distance).append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        int s = 4;
        // getSize casts peer to TlObject, so any peer used here must implement it. A null peer
        // counts 0 bytes.
        TlObject tlObject = (TlObject) this.peer;
        s += (tlObject != null ? tlObject.getSize() : 0);
        // For example, a 12-byte peer gives 4 + 12 + 8 = 24.
        s += 8;
        return s;
    }
}
