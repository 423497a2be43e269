/*
 * Represents the config reply that has no fields, shared through the single INSTANCE. read returns
 * that instance without consuming any stream bytes. The partial-read and create hooks pass this
 * object as the factory to Serializer, which does the constructor handling. Equality and hashing
 * treat every instance as the same value.
 */
package com.mimezo.config;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class ConfigNotModified implements ConfigMessage, BareFactory {

    public static final ConfigNotModified INSTANCE = new ConfigNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public final int getSize() {
        // writeBody emits nothing, so the size is only the fixed four bytes.
        return 4;
    }

    @Override
    public final int getConstructorId() {
        return 787425522;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ConfigNotModified equals any other, which keeps the constant hashCode below
        // consistent with equals.
        return other instanceof ConfigNotModified;
    }

    public final int hashCode() {
        return -722429655;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        return "ConfigNotModified";
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // There are no fields to decode, so nothing is read and the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readFromFactory(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readFromFactory(this, constructorId, stream);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean tagged) {
        return Serializer.createFromFactory(this, constructorId, stream, tagged);
    }
}
