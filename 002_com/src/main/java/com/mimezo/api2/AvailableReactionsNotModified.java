/*
 * A stateless singleton message with no fields: its encoded form is only the four-byte constructor
 * id, so getSize is fixed at 4 and writeBody writes nothing. Reading returns the shared INSTANCE
 * instead of building a new object. The create and partial-read paths pass this object to
 * Serializer as the factory and cast what comes back. Any instance of the class equals any other,
 * which matches the constant hash.
 */
package com.mimezo.api2;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class AvailableReactionsNotModified implements RequestMarker, BareFactory {
    public static final AvailableReactionsNotModified INSTANCE = new AvailableReactionsNotModified();

    @Override
    public int getConstructorId() {
        return -1626924713;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        // The body is empty, so nothing is read from the stream and every read gives back the same
        // shared object.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return (AvailableReactionsNotModified) Serializer.deserialize(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (AvailableReactionsNotModified) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (AvailableReactionsNotModified) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof AvailableReactionsNotModified) ? false : true;
    }

    public int hashCode() {
        return 1755587597;
    }

    public String toString() {
        return "AvailableReactionsNotModified";
    }
}
