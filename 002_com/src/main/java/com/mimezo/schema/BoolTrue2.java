/*
 * Singleton schema value with no fields, serialized as its constructor id alone. read returns the
 * shared INSTANCE without consuming the stream, and the BareFactory methods hand decoding to
 * Serializer and cast the result back to BoolTrue2. Equality is by type, so every BoolTrue2 equals
 * INSTANCE and all share one fixed hash code.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class BoolTrue2 implements TlSerializable, TlObject, BareFactory {
    public static final BoolTrue2 INSTANCE = new BoolTrue2();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body is empty; the null check is the only work, so write emits nothing beyond what
        // Serializer.serialize adds for this object.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        // Nothing follows the constructor id, so the stream is left untouched and the shared
        // instance is returned.
        return BoolTrue2.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1072550713;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BoolTrue2);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean readSource) {
        // A decoded object of any other type makes this cast throw ClassCastException.
        return (BoolTrue2) Serializer.decode(this, constructorId, stream, readSource);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (BoolTrue2) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 2016111266;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BoolTrue2) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "True";
    }

    @Override
    public final int getSize() {
        // Four bytes for the int constructor id, since the body adds none.
        return 4;
    }
}
