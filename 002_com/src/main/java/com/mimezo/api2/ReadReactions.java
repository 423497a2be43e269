/*
 * Builds a request whose only field is a peer and reads its reply through Serializer.readObject
 * with TlReader.listReader, cast to UpdateMarker2. writeBody writes just the peer, getSize adds 4
 * bytes to the peer's size, and equals and hashCode compare and hash that single field.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ReadReactions implements TlMethod {
    public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(12);
    /**
     * No constructor sets this, so it must be assigned before writeBody or hashCode, since both
     * dereference it.
     */
    public Peer3 peer;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -2105404716;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof ReadReactions) && Intrinsics.areEqual(this.peer, ((ReadReactions) o).peer);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReadReactions(peer=");
        return Serializer.finishWithObject(sb, this.peer, ')');
    }

    @Override
    public final int getSize() {
        TlObject peer = this.peer;
        // A null peer contributes 0, which leaves only the 4-byte constructor id.
        return 4 + (peer != null ? peer.getSize() : 0);
    }
}
