/*
 * Parameterless request whose reply is a boolean, represented by one shared INSTANCE. The body is
 * empty, so read returns INSTANCE without consuming input. All instances are equal and share a
 * constant hash code. Construction through create, createPartial and readPartial goes to
 * Serializer with this object as the factory. parseResponse accepts only the two boolean
 * constructors.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ResetWallPapers implements TlMethod, BareFactory {
    public static final ResetWallPapers INSTANCE = new ResetWallPapers();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Nothing follows the constructor id, so only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are read, which is consistent with the empty body.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1153722364;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetWallPapers)) {
            return false;
        }
        // Every instance is equal. This matches the constant value returned by hashCode.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Serializer builds the object with this as the factory and strict passed through
        // unchanged.
        return (ResetWallPapers) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (ResetWallPapers) Serializer.createPartial(this, i, stream);
    }

    /**
     * Reads a 4-byte constructor id. BOOL_TRUE gives BoolTrue and BOOL_FALSE gives BoolFalse;
     * any other id throws UnknownConstructorException.
     */
    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int int32 = stream.readInt32(true);
        if (int32 == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (int32 != AbstractSerializedData.BOOL_FALSE) {
            constructorId = int32;
            // The id that failed to match is carried in the exception so the caller can report it.
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return BoolFalse.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return 663517739;
    }

    @Override
    public final TlObject readPartial(int contsructor, AbstractSerializedData st) {
        // Same path as createPartial, with the constructor id supplied by the caller.
        return (ResetWallPapers) Serializer.createPartial(this, contsructor, st);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetWallPapers";
    }

    @Override
    public final int getSize() {
        // 4 bytes, which is only the constructor id.
        return 4;
    }
}
