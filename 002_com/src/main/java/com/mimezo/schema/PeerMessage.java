/*
 * Wraps one Peer and writes nothing but that peer's own serialization as its body. getSize adds 4
 * to the peer's size, and equals and hashCode depend only on the peer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class PeerMessage implements MessageMediaMarker, NotifyPeer {
    public Peer peer;
    public static final ConstructorDescriptorD FACTORY = new ConstructorDescriptorD(5);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Throws NullPointerException when peer is null, though getSize treats a null peer as 0
        // bytes.
        peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1613493288;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeerMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(peer, ((PeerMessage) obj).peer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Also throws NullPointerException on a null peer, while equals tolerates one through
        // Intrinsics.areEqual.
        return peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "NotifyPeerItem(peer=" + peer + ")";
    }

    @Override
    public final int getSize() {
        int size;
        Peer peer = this.peer;
        if (peer != null) {
            size = peer.getSize();
        } else {
            size = 0;
        }
        // A peer of 8 bytes gives 8 + 4 = 12.
        return size + 4;
    }
}
