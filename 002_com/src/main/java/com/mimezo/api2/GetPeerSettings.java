/*
 * Wraps a single peer as a request whose body is just that peer. The reply is decoded by passing
 * PeerSettings.CONSTRUCTOR and the stream to Serializer.readObject and returning the result as
 * PeerSettings. getSize is the peer's size plus four bytes.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code -270948702}.
 */
public final class GetPeerSettings implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(29);

    public Peer3 peer;

    /**
     * This is the only constructor and it stores peer as given; writeBody and hashCode both
     * dereference peer, so it must not be null.
     */
    public GetPeerSettings(Peer3 peer) {
        this.peer = peer;
    }

    @Override
    public int getConstructorId() {
        return -270948702;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (PeerSettings) Serializer.readObject(PeerSettings.CONSTRUCTOR, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPeerSettings)) {
            return false;
        }
        GetPeerSettings other = (GetPeerSettings) o;
        return Intrinsics.areEqual(this.peer, other.peer);
    }

    @Override
    public int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeWithObject(new StringBuilder("GetPeerSettings(peer="), this.peer, ')');
    }

    @Override
    public int getSize() {
        // A null peer counts as zero bytes, which leaves a size of 4.
        int peerSize = this.peer != null ? this.peer.getSize() : 0;
        return peerSize + 4;
    }
}
