package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor with no fields. The shared INSTANCE is what read returns, and equality depends only
 * on type.
 */
public final class PasswordKdfAlgoUnknown implements PhotoInputType, BareFactory {
    public static final int CONSTRUCTOR_ID = 0xd45ab096;

    public static final PasswordKdfAlgoUnknown INSTANCE = new PasswordKdfAlgoUnknown();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Empty body: only the constructor id goes on the wire.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasswordKdfAlgoUnknown)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The read entry points pass this instance to Serializer as the factory and cast the
        // result to this class.
        return (PasswordKdfAlgoUnknown) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PasswordKdfAlgoUnknown) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Constant, since every instance is equal to every other.
        return 1158538649;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PasswordKdfAlgoUnknown) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PasswordKdfAlgoUnknown";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // Just the 4-byte constructor id.
        return 4;
    }
}
