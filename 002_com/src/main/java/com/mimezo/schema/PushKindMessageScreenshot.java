/*
 * Empty TL value kept as one shared INSTANCE, so encoding it means only its int constructor id and
 * decoding it means returning that instance. Deserialization hooks delegate to Serializer with
 * this object as the factory and cast the result back. Writing delegates to
 * Serializer.writeObject, and writeBody emits no bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageScreenshot implements PushKind, BareFactory {
    public static final PushKindMessageScreenshot INSTANCE = new PushKindMessageScreenshot();
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean includeId) {
        // The downcast rejects, with ClassCastException, any object Serializer returns that is not
        // of this class.
        return (PushKindMessageScreenshot) Serializer.deserialize(this, constructorId, tlStream, includeId);
    }
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindMessageScreenshot) Serializer.deserializeBare(this, constructorId, tlStream);
    }
    @Override
    public final int getConstructorId() {
        return -1100891280;
    }
    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // No bytes are taken from the stream, since there are no fields, and the singleton is
        // returned after the null check.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }
    @Override
    public final TlObject readPartial(int innerLen, AbstractSerializedData tlStream) {
        // Uses the same Serializer.deserializeBare path as createPartial and casts in the same
        // way.
        return (PushKindMessageScreenshot) Serializer.deserializeBare(this, innerLen, tlStream);
    }
    @Override
    public final int getSize() {
        // One int, four bytes, the size of the constructor id, since the body is empty.
        return 4;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "PushKindMessageScreenshot";
    }

    @Override
    public final int hashCode() {
        return -945874933;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance equals any other of this class, which keeps equals consistent with the
        // constant hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindMessageScreenshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Writes nothing besides checking that the stream is not null.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
}
