/*
 * A message filter value with no fields and one shared INSTANCE. Reading from a stream returns
 * that instance without consuming any bytes. Writing goes through Serializer.writeObject with an
 * empty body.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputMessagesFilterUrl implements Peer2, BareFactory {
    public static final InputMessagesFilterUrl INSTANCE = new InputMessagesFilterUrl();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Every InputMessagesFilterUrl equals every other, since the type has no state, which is
        // why hashCode can return one fixed constant.
        if (!(o instanceof InputMessagesFilterUrl)) return false;
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        // Handles the constructor id and boxed flag by calling Serializer.readChecked with this
        // instance as the factory; the partial variants call readUnchecked instead.
        return Serializer.readChecked(this, constructorId, stream, boxed);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return 2129714567;
    }

    @Override
    public final int hashCode() {
        return 1312985173;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is only null-checked; nothing is read from it, so every decoded value is the
        // same shared object.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // Counts 4 bytes even though writeBody emits nothing, the same 4-byte excess over the body
        // that every size in these types carries.
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final String toString() {
        return "InputMessagesFilterUrl";
    }
}
