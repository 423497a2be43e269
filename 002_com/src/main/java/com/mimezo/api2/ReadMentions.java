/*
 * Builds a TL request that marks mentions in one peer as read. Its only field is the peer, which
 * the constructor requires to be non-null. writeBody writes just the peer, getSize adds 4 to the
 * peer's size, and the reply is read as UpdateMarker2 through TlReader.listReader.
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

public final class ReadMentions implements TlMethod {
    public static final ReaderFactory TYPE = new ReaderFactory(10);
    public Peer3 peer;

    public ReadMentions(Peer3 peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is only the peer's own serialization, with no flags or other fields.
        this.peer.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1169138480;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadMentions)) {
            return false;
        }
        ReadMentions readMentions = (ReadMentions) obj;
        if (!Intrinsics.areEqual(this.peer, readMentions.peer)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // Equality and hash depend on the peer alone, so two requests for equal peers compare
        // equal and hash alike.
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendObjectAndClose(new StringBuilder("ReadMentions(peer="), this.peer, ')');
    }

    @Override
    public final int getSize() {
        TlObject peer3 = this.peer;
        // The 4 is a fixed word beyond the peer's own bytes; a null peer counts as 0 here, though
        // writeBody would throw on it.
        return (peer3 != null ? peer3.getSize() : 0) + 4;
    }

}
