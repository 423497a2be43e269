/*
 * A stateless singleton that implements TlPayload, BareFactory and InlineQueryPeerType. With an
 * empty body it serializes to its constructor ID only, read returns INSTANCE without touching the
 * stream, and the factory methods delegate to Serializer and cast the result back.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InlineQueryPeerTypeBroadcast implements com.mimezo.tl2.TlPayload, com.mimezo.tl2.BareFactory, InlineQueryPeerType {
    /**
     * The one instance that read returns.
     */
    public static final InlineQueryPeerTypeBroadcast INSTANCE = new InlineQueryPeerTypeBroadcast();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is only null-checked; nothing is read, since writeBody writes no body bytes.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        // Delegates to Serializer.deserializeChecked, passing the checkConstructorId flag through,
        // and casts the result to this type.
        return (InlineQueryPeerTypeBroadcast) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final int getConstructorId() {
        return 1664413338;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineQueryPeerTypeBroadcast)) {
            return false;
        }
        // Any instance of this class equals any other, which keeps the constant hashCode below
        // consistent.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InlineQueryPeerTypeBroadcast) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int hashCode() {
        return 1334163338;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InlineQueryPeerTypeBroadcast) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InlineQueryPeerTypeBroadcast";
    }

    @Override
    public final int getSize() {
        // The constructor ID alone accounts for all 4 bytes.
        return 4;
    }
}
