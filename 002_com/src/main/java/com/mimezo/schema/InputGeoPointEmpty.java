/*
 * A field-less TL object kept as one shared INSTANCE that also serves as its own bare factory.
 * Nothing is written for its body, and read returns INSTANCE without consuming bytes. create,
 * createPartial and readPartial delegate to Serializer with this object as the factory and cast
 * the result back. equals compares only the class and hashCode is a fixed constant, so separately
 * built instances act as one.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputGeoPointEmpty implements InputChatBase, BareFactory {
    public static final InputGeoPointEmpty INSTANCE = new InputGeoPointEmpty();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is empty, so the stream is not advanced.
        return InputGeoPointEmpty.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -457104426;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof InputGeoPointEmpty)) {
            return false;
        }
        // There are no fields to compare, so any InputGeoPointEmpty is equal to this one.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean constructorPeeked) {
        // The flag passes through unchanged. A result of another class makes the cast throw
        // ClassCastException.
        return (InputGeoPointEmpty)Serializer.create(this, constructorId, stream, constructorPeeked);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // This call is shared with readPartial, so both return the same kind of result.
        return (InputGeoPointEmpty)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike.
        return 1621378616;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputGeoPointEmpty)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "InputGeoPointEmpty";
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes matching the int constructor ID; the body adds none.
        return 4;
    }
}
