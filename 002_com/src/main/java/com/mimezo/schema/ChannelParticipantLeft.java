/*
 * Wraps one peer object as a participant entry, and its body is just the peer written by the
 * peer's own write. equals uses a null-aware comparison, but writeBody and hashCode dereference
 * peer, so it must be set first. Equality and hashing depend only on peer, so two entries with
 * equal peers behave as the same key in hash-based collections.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelParticipantLeft
        implements ChannelParticipant {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(6);
    public Peer peer;

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 453242886;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelParticipantLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((ChannelParticipantLeft) obj).peer)) {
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
        // Adds 4 bytes to the peer's own size. A null peer counts as 0 bytes here rather than
        // throwing.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        return "ChannelParticipantLeft(peer=" + this.peer + ")";
    }
}
