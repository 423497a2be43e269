/*
 * Fieldless singleton payload of the ProductLanlerex kind. create, createPartial and readPartial
 * pass decoding to Serializer with this instance as the factory, while read returns INSTANCE
 * unchanged. The body is empty, so the size is a fixed 4 bytes.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class ProductLanlerex implements TlPayload, BareFactory  {
    /**
     * Shared instance returned by read; every instance compares equal, so identity does not
     * matter.
     */
    public static final ProductLanlerex INSTANCE = new ProductLanlerex();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isVector) {
        return (ProductLanlerex) Serializer.deserialize(this, constructorId, stream, isVector);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ProductLanlerex) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        
        Intrinsics.checkNotNullParameter(stream, "stream");
        
        // There are no fields, so no bytes are read; the stream is only null-checked.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (ProductLanlerex) Serializer.deserializePartial(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        // Nothing follows the null check, so the body is empty.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return -892203822;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ProductLanlerex;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals accepting every instance of this class.
        return 880708268;
    }

    @Override
    public final String toString() {
        return "ProductLanlerex";
    }

    @Override 
    public final int getSize() {
        // writeBody writes nothing, so these 4 bytes lie outside the body.
        return 4;
    }
}
