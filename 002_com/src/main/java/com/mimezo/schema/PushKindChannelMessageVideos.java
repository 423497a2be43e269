/*
 * Fieldless singleton value that is also its own factory. Its body is empty, so writing produces
 * just the constructor id through Serializer.writeBoxed, and getSize reports 4. read hands back
 * INSTANCE without consuming input, while create, createPartial and readPartial route through
 * Serializer with this object as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageVideos implements PushKind, BareFactory {
    public static final PushKindChannelMessageVideos INSTANCE = new PushKindChannelMessageVideos();

    @Override
    public final int getConstructorId() {
        return 939799387;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Nothing follows the constructor id, so the only work is checking the stream argument.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, which keeps equals consistent with the constant hashCode.
        return other instanceof PushKindChannelMessageVideos;
    }

    @Override
    public final int hashCode() {
        return 1294053886;
    }

    @Override
    public final String toString() {
        return "PushKindChannelMessageVideos";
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
        // Delegates to Serializer.readObject with this object as the factory, passing the
        // constructor id and withId through unchanged.
        return (PushKindChannelMessageVideos) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageVideos) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageVideos) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returning INSTANCE means every decode yields the same shared object.
        return INSTANCE;
    }
}
