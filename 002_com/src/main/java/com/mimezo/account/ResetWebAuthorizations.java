/*
 * A stateless request with one shared INSTANCE and an empty body. Its factory methods pass to
 * Serializer, and the create, createPartial and readPartial results are cast back to this type.
 * parseResponse decodes the reply as a bool, mapping the two bool ids to the BoolTrue and
 * BoolFalse singletons and throwing UnknownConstructorException otherwise. All instances compare
 * equal and share one constant hashCode.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ResetWebAuthorizations implements TlMethod, BareFactory {

    public static final ResetWebAuthorizations INSTANCE = new ResetWebAuthorizations();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // There are no fields, so nothing follows the id that write emits through
        // Serializer.serialize.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // read consumes no input and returns the singleton, so every decoded copy is the same
        // object.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1747789204;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, which matches the constant hashCode.
        return this == obj || (obj instanceof ResetWebAuthorizations);
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean instance) {
        // The Serializer result is cast to this class, so a factory result of another type raises
        // ClassCastException here instead of later.
        return (ResetWebAuthorizations) Serializer.create(this, constructorId, stream, instance);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetWebAuthorizations) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        int constructorId = buffer.readInt32(true);
        // The single 32-bit id is the entire reply; an id other than the two bool ids throws with
        // an empty expected-id list.
        return switch (constructorId) {
            case AbstractSerializedData.BOOL_TRUE -> BoolTrue.INSTANCE;
            case AbstractSerializedData.BOOL_FALSE -> BoolFalse.INSTANCE;
            default -> throw new UnknownConstructorException(constructorId, new int[0]);
        };
    }

    public int hashCode() {
        return 444329716;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // readPartial behaves exactly like createPartial, going through the same Serializer call
        // and cast.
        return (ResetWebAuthorizations) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        return "ResetWebAuthorizations";
    }

    @Override
    public int getSize() {
        // The size is 4 because only the constructor id is serialized.
        return 4;
    }
}
