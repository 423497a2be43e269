/*
 * Stateless push-notification kind that serves as its own factory. Nothing is written in the body,
 * so getSize is just the 4 bytes of overhead, and read hands back the shared INSTANCE. The create
 * and partial-read methods delegate to Serializer with this factory and cast the result back, and
 * all instances compare equal.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatAddMember implements PushKind, BareFactory {
    /**
     * read returns this object, so decoding through read never allocates a new instance.
     */
    public static final PushKindChatAddMember INSTANCE = new PushKindChatAddMember();

    @Override
    public final int getConstructorId() {
        return -1696839390;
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
        return "PushKindChatAddMember";
    }

    @Override
    public final int hashCode() {
        // Fixed value because there is no state to hash; it must agree for every instance, since
        // equals treats them all as equal.
        return -1738726303;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatAddMember)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Empty body: with no fields, only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (PushKindChatAddMember) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatAddMember) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatAddMember) Serializer.deserializeById(this, constructorId, stream);
    }
}
