/*
 * Stateless push-notification kind that is also its own factory. The body is empty, so getSize
 * returns only the 4 bytes of overhead, and read yields the shared INSTANCE. create, createPartial
 * and readPartial forward to Serializer with this factory and cast what comes back; equals holds
 * between any two instances.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatReturned implements PushKind, BareFactory {
    /**
     * The object read returns, so every value decoded that way is this same instance.
     */
    public static final PushKindChatReturned INSTANCE = new PushKindChatReturned();

    @Override
    public final int getConstructorId() {
        return -1707886640;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "PushKindChatReturned";
    }

    @Override
    public final int hashCode() {
        // Constant because the class has no fields; equal instances must share one hash, and all
        // instances are equal.
        return -1326941367;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatReturned)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields exist, so nothing is written after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (PushKindChatReturned) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatReturned) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatReturned) Serializer.deserializeById(this, constructorId, stream);
    }
}
