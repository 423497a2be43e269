/*
 * Stands for a push kind with no fields as a single shared object that is also its own bare
 * factory. read returns INSTANCE without touching the stream, and write sends the object to
 * Serializer.writeObject with nothing in the body.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageSticker implements PushKind, BareFactory {
    public static final PushKindMessageSticker INSTANCE = new PushKindMessageSticker();

    @Override
    public int getConstructorId() {
        return -1052249801;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared object, since the body stores nothing to parse.
        return INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality, because there is no state to compare.
        return obj instanceof PushKindMessageSticker;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean partial) {
        // create, createPartial and readPartial all hand this factory to Serializer and cast what
        // comes back to this class.
        return (PushKindMessageSticker) Serializer.create(this, id, stream, partial);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (PushKindMessageSticker) Serializer.createPartial(this, id, stream);
    }

    public int hashCode() {
        return 1956905144;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (PushKindMessageSticker) Serializer.createPartial(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "PushKindMessageSticker";
    }

    @Override
    public int getSize() {
        // The size is just the 4-byte constructor id.
        return 4;
    }
}
