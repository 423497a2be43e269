/*
 * Fieldless singleton standing for a JSON null value. Decoding goes through Serializer with this
 * instance as the factory, and read returns INSTANCE without consuming bytes. Writing emits an
 * empty body, so the size is always 4.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class JsonNull implements JsonValue, BareFactory {
    /**
     * The only value needed: read returns it, and equals treats every instance as the same.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isVector) {
        return (JsonNull) Serializer.deserialize(this, constructorId, stream, isVector);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (JsonNull) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        
        Intrinsics.checkNotNullParameter(stream, "stream");
        
        // The stream is only null-checked; a null value carries no payload to read.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (JsonNull) Serializer.deserializePartial(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        // Empty body: after the null check, nothing is written.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 1064139624;
    }

    @Override
    public final boolean equals(Object other) {
        // Any JsonNull equals any other, matching the constant hash below.
        return this == other || other instanceof JsonNull;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as one value.
        return 1708309923;
    }

    @Override
    public final String toString() {
        return "JsonNull";
    }

    @Override 
    public final int getSize() {
        // The 4 bytes lie entirely outside the body, which is empty.
        return 4;
    }
}
