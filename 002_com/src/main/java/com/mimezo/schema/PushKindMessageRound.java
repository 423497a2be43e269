/*
 * Stateless push-notification kind that doubles as its own factory. It writes an empty body, so
 * getSize reports just 4 bytes of overhead, and read returns the shared INSTANCE instead of a new
 * object. The create and partial-read methods pass this factory to Serializer and cast the result;
 * any two instances compare equal.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageRound implements PushKind, BareFactory {
    /**
     * Handed back by read, so values decoded through read are always this object.
     */
    public static final PushKindMessageRound INSTANCE = new PushKindMessageRound();

    @Override
    public final int getConstructorId() {
        return 1421133357;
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
        return "PushKindMessageRound";
    }

    @Override
    public final int hashCode() {
        // Fixed hash since there is no state; it must match across instances because equals treats
        // them all as equal.
        return 1015499721;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindMessageRound)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The class has no fields, so the body writes nothing after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (PushKindMessageRound) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageRound) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageRound) Serializer.deserializeById(this, constructorId, stream);
    }
}
