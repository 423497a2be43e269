/*
 * Wraps one Peer3 value as a serializable object. write hands the object to
 * Serializer.writeObject, writeBody emits only the nested peer, and getSize adds the 4-byte
 * constructor id to the peer's size. Equality and hash both depend on peer alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class BotCommandScopePeer implements BotCommandScopeType {
    public static final ObjectCodec DESERIALIZER = new ObjectCodec(6);

    public Peer3 peer;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // writeBody adds no bytes of its own, so the body is exactly what peer.write emits; a null
        // peer throws here.
        this.peer.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -610432643;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.BotCommandScopePeer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((com.mimezo.schema.BotCommandScopePeer) obj).peer)) {
            return false;
        }
        return true;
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
        return "BotCommandScopePeer(peer=" + this.peer + ')';
    }

    @Override
    public int getSize() {
        TlObject peer = this.peer;
        int size;
        // A null peer counts as zero bytes here, so the size is then just the constructor id.
        if (peer != null) {
            size = peer.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        return size;
    }
}
