/*
 * A stateless singleton whose whole encoding is its constructor id: writeBody writes nothing and
 * getSize reports 4. It also serves as its own BareFactory, so reading hands back the shared
 * INSTANCE instead of allocating. equals accepts any instance of the class and hashCode is a
 * constant, which keeps the two consistent.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InlineQueryPeerTypeMegagroup implements TlPayload, BareFactory, InlineQueryPeerType {

    public static final InlineQueryPeerTypeMegagroup INSTANCE;

    static {
        InlineQueryPeerTypeMegagroup instance = new InlineQueryPeerTypeMegagroup();
        INSTANCE = instance;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 1589952067;
    }

    @Override
    public final int hashCode() {
        return -1056528362;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InlineQueryPeerTypeMegagroup);
    }

    /**
     * Delegates to Serializer.readChecked along with the strict flag. The cast throws
     * ClassCastException if that call yields another type.
     */
    @Override
    public final TlObject create(int id, AbstractSerializedData stream, boolean strict) {
        return (InlineQueryPeerTypeMegagroup) Serializer.readChecked(this, id, stream, strict);
    }

    @Override
    public final TlObject createPartial(int id, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeMegagroup) Serializer.readTyped(this, id, stream);
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeMegagroup) Serializer.readTyped(this, id, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InlineQueryPeerTypeMegagroup";
    }

    /**
     * All 4 bytes lie outside writeBody, which emits nothing.
     */
    @Override
    public final int getSize() {
        return 4;
    }

    /**
     * Consumes no bytes from the stream, since the type has no body.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }
}
