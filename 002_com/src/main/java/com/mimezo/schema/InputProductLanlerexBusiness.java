/*
 * Singleton TL payload with no fields, identified only by constructor id 1815288203. Reading
 * returns the shared INSTANCE without touching the stream. The factory methods hand construction
 * to Serializer and cast the result back to this class. Equality and hashing treat every instance
 * as the same value.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InputProductLanlerexBusiness implements TlPayload, BareFactory {
    public static final InputProductLanlerexBusiness INSTANCE = new InputProductLanlerexBusiness();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        // The type has no fields, so nothing is consumed from the stream and the shared instance
        // is returned.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1815288203;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputProductLanlerexBusiness)) {
            return false;
        }
        // With no fields to compare, any two instances are equal, which matches the constant
        // hashCode.
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean includeConstructor) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (InputProductLanlerexBusiness) Serializer.create(this, constructorId, stream, includeConstructor);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (InputProductLanlerexBusiness) Serializer.createBare(this, constructorId, tlStream);
    }

    @Override
    public int hashCode() {
        return 882847566;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (InputProductLanlerexBusiness) Serializer.createBare(this, constructorId, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public String toString() {
        return "InputProductLanlerexBusiness";
    }

    @Override
    public int getSize() {
        // Four bytes, matching the constructor id alone, because writeBody emits nothing.
        return 4;
    }
}
