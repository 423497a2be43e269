/*
 * A field-less constructor kept as a single shared INSTANCE, which implements InlineQueryPeerType
 * and also acts as its own bare factory. Nothing follows the constructor id on the wire, so
 * writeBody only checks its argument and read ignores the stream. create passes the boxed flag on
 * to Serializer.deserialize, while createPartial and readPartial both use deserializeStrict.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InlineQueryPeerTypeChat implements TlPayload, BareFactory, InlineQueryPeerType {
    public static final InlineQueryPeerTypeChat INSTANCE = new InlineQueryPeerTypeChat();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed from the stream, which matches the empty writeBody.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -681130742;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InlineQueryPeerTypeChat)) return false;
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        return (InlineQueryPeerTypeChat) Serializer.deserialize(this, id, stream, boxed);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeChat) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public int hashCode() {
        // A fixed hash is consistent here because equals accepts any instance of this class.
        return -1154159889;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeChat) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InlineQueryPeerTypeChat";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
