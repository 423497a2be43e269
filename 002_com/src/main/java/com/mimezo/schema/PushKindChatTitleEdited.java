/*
 * Field-less TL marker held as a single INSTANCE, so its wire form is its int constructor id with
 * an empty body. Factory calls go through Serializer.deserialize or deserializeBare with this
 * object passed as the factory. Output goes through Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatTitleEdited implements PushKind, BareFactory {
    public static final PushKindChatTitleEdited INSTANCE = new PushKindChatTitleEdited();
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean includeId) {
        // The result is cast to this class, so a mismatched object fails with ClassCastException
        // here.
        return (PushKindChatTitleEdited) Serializer.deserialize(this, constructorId, tlStream, includeId);
    }
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindChatTitleEdited) Serializer.deserializeBare(this, constructorId, tlStream);
    }
    @Override
    public final int getConstructorId() {
        return 66157950;
    }
    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // The stream is only null-checked and never read, because no fields follow the id; every
        // successful read yields the same INSTANCE.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }
    @Override
    public final TlObject readPartial(int innerLen, AbstractSerializedData tlStream) {
        return (PushKindChatTitleEdited) Serializer.deserializeBare(this, innerLen, tlStream);
    }
    @Override
    public final int getSize() {
        // Four bytes, which is the size of an int constructor id, because writeBody writes
        // nothing.
        return 4;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "PushKindChatTitleEdited";
    }

    @Override
    public final int hashCode() {
        return 1551213799;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the class, so any two instances match and share the fixed hash.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatTitleEdited)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // The body is deliberately empty apart from rejecting a null stream.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
}
