/*
 * Pairs a peer with a blocked value as an update record. writeBody writes the peer and then the
 * blocked value, write delegates to Serializer.writeObject, and getSize adds both sizes plus 4.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdatePeerBlocked implements TlUpdate {
    public static final TlFactoryScheduled CONSTRUCTOR_ID = new TlFactoryScheduled(7);
    public Peer peerId;
    /**
     * Held as Object but cast to TlObject for writing and sizing, so it must be one.
     */
    public Object blocked;

    @Override
    public final void writeBody(AbstractSerializedData outputStream) {
        Intrinsics.checkNotNullParameter(outputStream, "stream");
        this.peerId.write(outputStream);
        ((TlObject) this.blocked).write(outputStream);
    }

    @Override
    public final int getConstructorId() {
        return 610945826;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePeerBlocked)) {
            return false;
        }
        UpdatePeerBlocked peerBlocked = (UpdatePeerBlocked) obj;
        // Both fields are dereferenced directly here and in hashCode, so equality and hashing need
        // them non-null.
        return this.peerId.equals(peerBlocked.peerId) && this.blocked.equals(peerBlocked.blocked);
    }

    public final int hashCode() {
        return this.blocked.hashCode() + (this.peerId.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData outputStream) {
        Serializer.writeObject(this, outputStream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePeerBlocked(peerId=");
        sb.append(this.peerId);
        sb.append(", blocked=");
        return Serializer.appendAndClose(sb, this.blocked, ')');
    }

    @Override
    public final int getSize() {
        // A peer of size 12 and a blocked value of size 8 give 24.
        return ((TlObject) this.blocked).getSize() + this.peerId.getSize() + 4;
    }
}
