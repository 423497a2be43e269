/*
 * Wraps one peer for input, and its body on the stream is simply the peer's own encoding. The
 * constructor rejects a null peer, but peer is a public mutable field, so code that reassigns it
 * must keep it non-null for writeBody and hashCode.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputDialogPeerItem implements InputObject {

    public static final ObjectReader CREATOR = new ObjectReader(20);
    public Peer3 peer;

    public InputDialogPeerItem(Peer3 peer) {
        // The check throws before the assignment, so a newly constructed object never starts with
        // a null peer.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
    }

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -55902537;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputDialogPeerItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((InputDialogPeerItem) obj).peer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject tlObject = this.peer;
        // Adds 4 bytes to the peer's size. A null peer counts as 0 here.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        return Serializer.appendObjectAndClose(new StringBuilder("InputDialogPeerItem(peer="), this.peer, ')');
    }
}
