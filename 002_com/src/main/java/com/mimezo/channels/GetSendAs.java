/*
 * Builds a request that sends one peer object and expects a SendAsPeers reply. writeBody writes
 * only the peer, and getSize adds 4 to the peer's size. parseResponse reads the reply with
 * Serializer.readObject using SendAsPeers.CONSTRUCTOR, then casts it.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetSendAs implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(16);
    /**
     * Starts null since no constructor sets it. writeBody and hashCode dereference it, so assign
     * it first; getSize and toString tolerate null.
     */
    public Peer3 peer;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 231174382;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetSendAs)) {
            return false;
        }
        return Intrinsics.areEqual(this.peer, ((GetSendAs) o).peer);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (SendAsPeers) Serializer.readObject(SendAsPeers.CONSTRUCTOR, stream);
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
        TlObject tlObject = this.peer;
        // A null peer counts as 0, so the result is then just 4.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        return Serializer.appendClosing(new StringBuilder("GetSendAs(peer="), this.peer, ')');
    }
}
