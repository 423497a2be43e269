/*
 * Builds a request whose body is only the serialized peer. The reply is parsed as
 * ChatAdminsWithInvites. The constructor rejects a null peer, which lets writeBody and hashCode
 * dereference it without checks. getSize adds the peer's own size to a fixed 4.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetAdminsWithInvites implements TlMethod {

    public static final PacketFactory CREATOR = new PacketFactory(24);

    public Peer3 peer;

    public GetAdminsWithInvites(Peer3 peer) {
        // Kotlin's checkNotNullParameter throws if peer is null, so an instance never starts out
        // without a peer.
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
        return 958457583;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAdminsWithInvites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((GetAdminsWithInvites) other).peer)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read through ChatAdminsWithInvites.factory and cast. A decoded object of
        // another type would throw ClassCastException here.
        return (ChatAdminsWithInvites) Serializer.readObject(ChatAdminsWithInvites.factory, stream);
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("GetAdminsWithInvites(peer="), this.peer, ')');
    }

    @Override
    public final int getSize() {
        Peer3 peer3 = this.peer;
        // A 12-byte peer gives 16. A null peer counts as 0, though writeBody would still
        // dereference it.
        return (peer3 != null ? peer3.getSize() : 0) + 4;
    }
}
