/*
 * Immutable holder of a single Peer3, set once in the constructor and written with the peer's own
 * write method. Equality and hashing depend only on that peer, and getSize adds 4 bytes to its
 * size.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class InputNotifyPeerItem implements InputNotifyPeer, ObjectBaseD, NotifyPeer {
    public static final TlObjectFactory2 CREATOR;

    public final Peer3 peer;

    public InputNotifyPeerItem(final Peer3 peer) {
        // Rejects a null peer up front, which keeps writeBody and hashCode from dereferencing null
        // later.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
    }

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        peer.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1195615476;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof InputNotifyPeerItem) {
                if (Intrinsics.areEqual(peer, ((InputNotifyPeerItem)o).peer)) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        return peer.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InputNotifyPeerItem(peer=");
        sb.append(peer);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // The null branch cannot be taken for an object built through this constructor, since peer
        // is checked and final.
        final TlObject peer = this.peer;
        int v;
        if (peer != null) {
            v = peer.getSize();
        }
        else {
            v = 0;
        }
        return v + 4;
    }

    static {
        CREATOR = new TlObjectFactory2(24);
    }
}
