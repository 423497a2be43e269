/*
 * Represents a wire constructor with no fields as one shared object that stands for an inline
 * query peer type. The body is empty, read returns INSTANCE without consuming input, and the size
 * is always 4 bytes. The three factory methods delegate to Serializer helpers and cast the result
 * to this class, which throws if another type comes back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class InlineQueryPeerTypeSameBotPM implements TlPayload, BareFactory, InlineQueryPeerType {
    /**
     * The object read returns; equality is by type, so other instances would compare equal too.
     */
    public static final InlineQueryPeerTypeSameBotPM INSTANCE = new InlineQueryPeerTypeSameBotPM();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields, so nothing is written after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes nothing, because the constructor has no body.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 813821341;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean allowUnknown) {
        return (InlineQueryPeerTypeSameBotPM) Serializer.createObject(this, constructorId, stream, allowUnknown);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeSameBotPM) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InlineQueryPeerTypeSameBotPM) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // 4 bytes outside an empty body.
        return 4;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which ignores identity.
        return -582311929;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of the class is equal, since there is no state to compare.
        return this == other || (other instanceof InlineQueryPeerTypeSameBotPM);
    }

    @Override
    public final String toString() {
        return "InlineQueryPeerTypeSameBotPM";
    }
}
