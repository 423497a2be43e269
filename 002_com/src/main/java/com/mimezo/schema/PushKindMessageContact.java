/*
 * Handles a constructor without fields through a single shared instance. write boxes an empty
 * body, so only the constructor id reaches the stream, and read returns INSTANCE without touching
 * the stream. The factory methods route through Serializer with this as the factory and cast the
 * returned object. Equality and hashing treat all instances alike.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessageContact implements PushKind, BareFactory {
    public static final int CONSTRUCTOR_ID = -229971762;

    /**
     * Returned by read. Because the constructor is not hidden, equals relies on the type check,
     * not identity.
     */
    public static final PushKindMessageContact INSTANCE = new PushKindMessageContact();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindMessageContact)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // If Serializer returns a different class, this cast throws ClassCastException.
        return (PushKindMessageContact) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageContact) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Same value for every instance, as equals requires when all instances compare equal.
        return 503716763;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageContact) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindMessageContact";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream position does not move; the empty body has nothing to read.
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id; the body contributes none.
        return 4;
    }
}
