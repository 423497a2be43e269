/*
 * Builds a request whose body is a single Peer3 that writes itself, and decodes the reply as
 * JoinAsPeers through its DECODER. peer is a public field assigned after construction. writeBody
 * and hashCode dereference it, so it must be set first.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PeerRef implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(13);

    public Peer3 peer;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer writes itself directly instead of going through Serializer.writeObject.
        peer.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -277077702;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerRef)) {
            return false;
        }
        PeerRef that = (PeerRef) other;
        // The comparison accepts nulls, so two requests with unset peers compare equal.
        return Intrinsics.areEqual(peer, that.peer);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (JoinAsPeers) Serializer.readObject(JoinAsPeers.DECODER, stream);
    }

    @Override
    public int hashCode() {
        return peer.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetGroupCallJoinAs(peer=" + peer + ')';
    }

    @Override
    public int getSize() {
        int size;
        TlObject tlObject = peer;
        if (tlObject != null) {
            // The peer's own reported size is used here, not a fixed value: a peer reporting 12
            // gives 16.
            size = tlObject.getSize();
        } else {
            size = 0;
        }
        return size + 4;
    }

}
