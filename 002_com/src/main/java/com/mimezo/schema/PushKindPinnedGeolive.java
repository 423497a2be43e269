/*
 * Holds a data-free push kind as one shared object. Its wire form is only the constructor id,
 * because writeBody writes nothing, and getSize is therefore 4. read gives back INSTANCE and reads
 * no bytes. create and the two partial readers call Serializer with this object as the factory and
 * cast what it returns.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class PushKindPinnedGeolive implements PushKind, BareFactory {
    /**
     * Instance returned on every read; equals treats all instances of the class as one value.
     */
    public static final PushKindPinnedGeolive INSTANCE = new PushKindPinnedGeolive();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No body bytes: the method only checks that the stream is non-null.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class match alone decides equality, since there are no fields.
        if (!(other instanceof PushKindPinnedGeolive)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x97A65303;
    }

    @Override
    public String toString() {
        return "PushKindPinnedGeolive";
    }

    @Override
    public int getConstructorId() {
        return 0x28CD406E;
    }

    @Override
    public int getSize() {
        // Size is just the 4-byte constructor id.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the id, so no bytes are consumed.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // A result of another class makes this cast throw ClassCastException.
        return (PushKindPinnedGeolive) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedGeolive) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedGeolive) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
