/*
 * Request object carrying a peer and a ChatBannedRights value. writeBody writes the peer first and
 * then the rights, and parseResponse reads the reply through TlReader.listReader and casts it to
 * UpdateMarker2. getSize estimates the serialized length from the same two fields plus the
 * constructor id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class EditChatDefaultBannedRights implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(8);
    public Peer3 peer;
    public ChatBannedRights bannedRights;

    /**
     * Both arguments are null-checked here, so writeBody and hashCode can dereference the fields
     * directly as long as the fields are not later reassigned to null.
     */
    public EditChatDefaultBannedRights(Peer3 peer, ChatBannedRights bannedRights) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(bannedRights, "bannedRights");
        this.peer = peer;
        this.bannedRights = bannedRights;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer is written through its own write, while the rights go through
        // Serializer.serialize. This order fixes the body layout: peer bytes first, rights bytes
        // after.
        this.peer.write(stream);
        Serializer.serialize(this.bannedRights, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1517917375;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditChatDefaultBannedRights)) {
            return false;
        }
        EditChatDefaultBannedRights editChatDefaultBannedRights = (EditChatDefaultBannedRights) other;
        return Intrinsics.areEqual(this.peer, editChatDefaultBannedRights.peer) && Intrinsics.areEqual(this.bannedRights, editChatDefaultBannedRights.bannedRights);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.deserialize(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        return (this.peer.hashCode() * 31) + this.bannedRights.hashCode();
    }

    @Override
    public final String toString() {
        return "EditChatDefaultBannedRights(peer=" + this.peer + ", bannedRights=" + this.bannedRights + ")";
    }

    @Override
    public final int getSize() {
        // The 4 covers the constructor id, and the rights count as a fixed 12 bytes when present.
        // With a peer whose getSize is 8, the result is 8 + 4 + 12 = 24.
        return (this.peer != null ? this.peer.getSize() : 0) + 4 + (this.bannedRights != null ? 12 : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }
}
