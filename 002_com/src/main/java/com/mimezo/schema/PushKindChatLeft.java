/*
 * The PushKind singleton with no fields, also acting as its own BareFactory. It serializes to no
 * body bytes, decodes by handing back INSTANCE, and reports a size of 4. Every PushKindChatLeft
 * equals every other, so hashCode is a constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatLeft implements PushKind, BareFactory {

    public static final PushKindChatLeft INSTANCE = new PushKindChatLeft();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // Reads nothing; the shared INSTANCE is returned for every read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1474777044;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PushKindChatLeft matches, not only INSTANCE.
        if (!(obj instanceof PushKindChatLeft)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // Delegates to Serializer.deserialize, passing this factory and the strict flag. The cast
        // throws ClassCastException if another type comes back.
        return (PushKindChatLeft) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatLeft) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return -586863999;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Uses the same delegation as createPartial.
        return (PushKindChatLeft) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "PushKindChatLeft";
    }

    @Override
    public final int getSize() {
        // Only 4 bytes, because writeBody writes no body.
        return 4;
    }
}
