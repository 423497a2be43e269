/*
 * Represents a parameterless request whose reply is a boolean, with one shared instance that also
 * acts as its own bare factory. The request carries no fields, so writeBody emits nothing after
 * the constructor id and read returns the shared instance without consuming input. Equality
 * depends only on the type. parseResponse reads one constructor id and maps it to BoolTrue or
 * BoolFalse.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class DeclinePasswordReset implements TlMethod, BareFactory {
    public static final DeclinePasswordReset instance = new DeclinePasswordReset();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return instance;
    }

    @Override
    public final int getConstructorId() {
        return 1284770294;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal because there are no fields, and the constant hashCode keeps
        // hashing consistent with that.
        return this == obj || (obj instanceof DeclinePasswordReset);
    }

    public DeclinePasswordReset() {
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        return (DeclinePasswordReset) Serializer.createObject(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (DeclinePasswordReset) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (constructorId == AbstractSerializedData.BOOL_FALSE) {
            return BoolFalse.INSTANCE;
        }
        // Any id other than the two boolean ones is rejected with an UnknownConstructorException
        // carrying an empty list of expected ids.
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (DeclinePasswordReset) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 2003001939;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DeclinePasswordReset";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is written.
        return 4;
    }
}
