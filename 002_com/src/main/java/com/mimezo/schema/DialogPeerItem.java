/*
 * Wraps a single peer. The body is the peer's own full encoding, and equals, hashCode and getSize
 * take their results from that peer.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPeerItem implements TypeMarkerA {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(25);
    public MessageEntityBase peer;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer is dereferenced without a check, so it must be set before writing.
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -445792507;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogPeerItem)) {
            return false;
        }
        DialogPeerItem that = (DialogPeerItem) other;
        if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null peer, while equals compares through Intrinsics.areEqual, which accepts
        // null.
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DialogPeerItem(peer=" + this.peer + ')';
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        // A null peer counts as 0 bytes; the 4 is the part outside the body.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }
}
