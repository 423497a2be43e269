/*
 * Field-less type that acts both as its own value and as its own reader. read hands back the
 * shared INSTANCE without taking any bytes from the stream. The body is empty, so getSize is only
 * the 4-byte overhead. create, createPartial and readPartial route through Serializer with this
 * object as the factory and cast the result back to this type. Any two instances are equal and
 * share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdatePtsChanged implements TlUpdate, BareFactory {
    public static final UpdatePtsChanged INSTANCE = new UpdatePtsChanged();

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // Nothing is read from the stream, since there are no fields to fill.
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (UpdatePtsChanged) Serializer.readByConstructor(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UpdatePtsChanged) Serializer.readBoxed(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UpdatePtsChanged) Serializer.readBoxed(this, constructorId, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return 861169551;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // More instances can be made through the implicit public constructor, so equality is
        // tested by type rather than by identity with INSTANCE.
        if (!(other instanceof UpdatePtsChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant is enough because all instances are equal; it only has to stay the same for
        // every instance.
        return 762663298;
    }

    @Override
    public final String toString() {
        return "UpdatePtsChanged";
    }
}
