/*
 * Singleton without fields that is also the factory for itself. Its wire form is only the boxed
 * constructor id, 4 bytes as getSize reports. read returns INSTANCE without touching the stream,
 * and create and the partial readers delegate to Serializer using this object as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindSessionRevoke implements PushKind, BareFactory {
    public static final PushKindSessionRevoke INSTANCE = new PushKindSessionRevoke();

    @Override
    public final int getConstructorId() {
        return -772994948;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Empty body: the constructor id written by write is the whole encoding.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Class membership alone decides equality, consistent with the fixed hash.
        return other instanceof PushKindSessionRevoke;
    }

    @Override
    public final int hashCode() {
        return -1473456390;
    }

    @Override
    public final String toString() {
        return "PushKindSessionRevoke";
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean withId) {
        // Uses itself as the factory for Serializer.readObject, forwarding the constructor id and
        // withId.
        return (PushKindSessionRevoke) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindSessionRevoke) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindSessionRevoke) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Every decode yields this same shared object, and no input bytes are read.
        return INSTANCE;
    }
}
