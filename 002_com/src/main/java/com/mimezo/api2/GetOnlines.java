/*
 * Serializes a request holding only a peer and decodes the reply as a ChatOnlines object read
 * through ChatOnlines.FACTORY. The peer is the sole field, so writeBody, equals, hashCode and
 * getSize all reduce to it. The constructor rejects a null peer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChatOnlines;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetOnlines implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(27);
    public Peer3 peer;

    public GetOnlines(Peer3 peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1848369232;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetOnlines)) {
            return false;
        }
        GetOnlines value = (GetOnlines) other;
        return Intrinsics.areEqual(this.peer, value.peer);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // readTypedObject is given the expected type's factory, unlike the readObject calls
        // elsewhere that take a reader.
        return (ChatOnlines) Serializer.readTypedObject(ChatOnlines.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        // The hash is exactly the peer's hash, which keeps it consistent with equals comparing
        // only the peer.
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeToString(new StringBuilder("GetOnlines(peer="), this.peer, ')');
    }

    @Override
    public final int getSize() {
        int size;
        if (this.peer != null) {
            size = this.peer.getSize();
        } else {
            size = 0;
        }
        // Adds 4 bytes beyond the peer's own size, the width of the int constructor id. A null
        // peer counts as zero.
        return size + 4;
    }
}
