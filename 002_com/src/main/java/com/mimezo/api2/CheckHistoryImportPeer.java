/*
 * Models a request whose single body field is a Peer3; its reply is decoded as a
 * CheckedHistoryImportPeer. Serializer.writeObject drives writing through writeBody and getSize,
 * and parseResponse handles the answer. Equality and hashing depend only on peer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CheckHistoryImportPeer
implements TlMethod {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(16);
    public Peer3 peer;

    /**
     * Decodes the reply through Serializer.readTypedObject with
     * CheckedHistoryImportPeer.CONSTRUCTOR and casts it to that type.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        CheckedHistoryImportPeer result = (CheckedHistoryImportPeer)Serializer.readTypedObject(CheckedHistoryImportPeer.CONSTRUCTOR, stream);
        return result;
    }

    /**
     * Delegates to the peer's own write, so peer must be set before writing.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
    }

    /**
     * Adds the peer's own size to 4, and a null peer counts as 0 bytes. For example, a peer of 12
     * bytes gives 16.
     */
    @Override
    public int getSize() {
        int size = 4;
        Peer3 peer3 = this.peer;
        size += peer3 != null ? peer3.getSize() : 0;
        return size;
    }

    @Override
    public int getConstructorId() {
        return 1573261059;
    }

    /**
     * Dereferences peer, so hashing needs it set; equals uses the null-safe Intrinsics.areEqual
     * instead.
     */
    public int hashCode() {
        return this.peer.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckHistoryImportPeer)) {
            return false;
        }
        CheckHistoryImportPeer this_ = (CheckHistoryImportPeer)other;
        if (!Intrinsics.areEqual(this.peer, this_.peer)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "CheckHistoryImportPeer(peer=" + this.peer + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
