/*
 * Stateless singleton PushKind that also acts as its own BareFactory. With no fields, writeBody
 * only null-checks the stream, and read hands back INSTANCE while consuming nothing. create,
 * createPartial and readPartial pass through Serializer and cast the result to this class.
 * Equality holds between any instances of the class, and the hash is a fixed constant, so the two
 * stay consistent.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageGeo implements PushKind, BareFactory {
    public static final PushKindChannelMessageGeo INSTANCE = new PushKindChannelMessageGeo();

    @Override
    public final void writeBody(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); }

    /**
     * Decoding never allocates: every read yields the shared INSTANCE.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); return INSTANCE; }

    @Override
    public final int getConstructorId() {
        return -1323532903;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) { return (PushKindChannelMessageGeo) Serializer.createObject(this, i, stream, z); }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) { return (PushKindChannelMessageGeo) Serializer.createPartialObject(this, i, stream); }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (PushKindChannelMessageGeo) Serializer.createPartialObject(this, constructorId, stream); }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "PushKindChannelMessageGeo";
    }

    /**
     * Just the 4-byte constructor id, since the body is empty.
     */
    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PushKindChannelMessageGeo;
    }

    @Override
    public final int hashCode() {
        return 1585465963;
    }
}
