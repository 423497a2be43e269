/*
 * Represents a field-less request as one shared instance that also acts as its own bare factory.
 * Reading returns INSTANCE without consuming the stream. The partial paths delegate to
 * Serializer.readPartial, and replies are decoded polymorphically through TlFactory.TYPE_16.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.TlFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetAppConfig implements TlMethod, BareFactory {

    public static final GetAppConfig INSTANCE = new GetAppConfig();

    @Override
    public TlObject read(AbstractSerializedData stream) {
        // Nothing is read because the type has no fields, so every decoded occurrence maps to the
        // same INSTANCE.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        return Serializer.readPolymorphic(TlFactory.TYPE_16, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // The whole size is 4 bytes because writeBody adds nothing beyond what write emits around
        // it.
        return 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // no fields to write
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean readConstructorId) {
        return Serializer.createFrom(this, constructorId, stream, readConstructorId);
    }

    @Override
    public int getConstructorId() {
        return -1735311088;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two GetAppConfig objects are equal, so hashCode returns a constant to stay
        // consistent with that.
        return this == obj || (obj instanceof GetAppConfig);
    }

    @Override
    public int hashCode() {
        return -1328780474;
    }

    @Override
    public String toString() {
        return "GetAppConfig";
    }
}
