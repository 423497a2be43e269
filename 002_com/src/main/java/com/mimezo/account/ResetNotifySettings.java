/*
 * Represents a request with no arguments whose answer is a boolean. One shared instance serves
 * every use: writeBody sends no bytes, and read returns INSTANCE without reading the stream. The
 * Serializer-backed create methods cast their result back to this class. The parsed reply is
 * always one of the two shared boolean objects, or an UnknownConstructorException is thrown.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResetNotifySettings implements TlMethod, BareFactory {
    public static final ResetNotifySettings INSTANCE = new ResetNotifySettings();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is left untouched, because there are no fields. The same instance comes back
        // on every call.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -612493497;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetNotifySettings)) {
            return false;
        }
        // Since instances hold no state, they are all equal. That is why hashCode can be a fixed
        // value.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // If Serializer.create produces any other type, this cast throws ClassCastException.
        return (ResetNotifySettings) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetNotifySettings) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only BOOL_TRUE (BoolTrue) and BOOL_FALSE (BoolFalse) are accepted; every other id
        // throws UnknownConstructorException.
        int id = stream.readInt32(true);
        if (id != AbstractSerializedData.BOOL_TRUE) {
            if (id != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(id, new int[0]);
            }
            // The reply is mapped to shared singletons, not freshly built objects, so callers can
            // compare the results by reference.
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A constant keeps hashCode consistent with equals, which holds for every pair of
        // instances.
        return -130286362;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetNotifySettings) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetNotifySettings";
    }

    @Override
    public final int getSize() {
        // The body is empty, so only the 4-byte constructor id is counted.
        return 4;
    }
}
