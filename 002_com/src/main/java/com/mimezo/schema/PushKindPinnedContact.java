/*
 * Encodes a constructor that has no fields, using one shared object. Its empty writeBody leaves a
 * boxed write holding just the constructor id, and read returns INSTANCE without reading. create,
 * createPartial and readPartial give this object to Serializer as factory and cast the result
 * back. Any two instances are equal and hash alike.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindPinnedContact implements PushKind, BareFactory {
    public static final int CONSTRUCTOR_ID = 956702724;

    /**
     * Returned from read. The implicit public constructor means other instances are possible, so
     * equals tests type only.
     */
    public static final PushKindPinnedContact INSTANCE = new PushKindPinnedContact();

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
        if (!(other instanceof PushKindPinnedContact)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast fails with ClassCastException when Serializer returns another class.
        return (PushKindPinnedContact) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedContact) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Constant hash, in line with equals, which holds for every pair of instances.
        return -720156826;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedContact) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindPinnedContact";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed; there is no body.
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // The 4-byte constructor id only, since the body is empty.
        return 4;
    }
}
