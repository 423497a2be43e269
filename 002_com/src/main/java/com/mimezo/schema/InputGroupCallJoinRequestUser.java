/*
 * Wraps a single RequestPeer as an InputPeer, and its body is just that peer's own serialized
 * form. The constructor rejects a null peer and the field is final, so writeBody, hashCode and
 * getSize can use it directly. That also means the null branch in getSize is never taken. getSize
 * reports 4 bytes on top of the peer's own size.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class InputGroupCallJoinRequestUser implements InputPeer {
    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(0);
    public final RequestPeer peer;

    public InputGroupCallJoinRequestUser(final RequestPeer peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
    }

    /**
     * Writes nothing of its own. The output is exactly what peer.write emits.
     */
    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        peer.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 354553971;
    }

    /**
     * Equality depends only on the wrapped peer's equals.
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof InputGroupCallJoinRequestUser)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.peer, ((InputGroupCallJoinRequestUser) object).peer);
        }
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final void write(final AbstractSerializedData os) {
        Serializer.serialize(this, os);

    }

    @Override
    public final String toString() {
        return Serializer.closeWithObject(new StringBuilder("InputGroupCallJoinRequestUser(peer="), this.peer, ')');
    }

    @Override
    public final int getSize() {
        final TlObject tlObject = this.peer;
        int n;
        if (tlObject != null) {
            n = tlObject.getSize();
        } else {
            n = 0;
        }
        return 4 + n;
    }
}
