/*
 * A request with no parameters, kept as the single INSTANCE, with an empty body and a boolean
 * reply. parseResponse reads one int and maps it to BoolTrue.INSTANCE or BoolFalse.INSTANCE, and
 * any other value throws UnknownConstructorException. The class also serves as its own
 * BareFactory, so bare reads give back INSTANCE.
 */
package com.mimezo.auth2;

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

public final class ResetAuthorizations implements TlMethod, BareFactory {
    public static final ResetAuthorizations INSTANCE = new ResetAuthorizations();

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the id, so no bytes are consumed.
        return INSTANCE;
    }

    public final boolean equals(Object obj) {
        // All instances compare equal, consistent with the constant hashCode.
        return this == obj || (obj instanceof ResetAuthorizations);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Boxed reads are delegated to Serializer.readBoxed with this as the factory, and the
        // result is cast back to this type.
        return (ResetAuthorizations) Serializer.readBoxed(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetAuthorizations) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetAuthorizations) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1616179942;
    }

    public final int hashCode() {
        return 279078871;
    }

    public final String toString() {
        return "ResetAuthorizations";
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int d = stream.readInt32(true);
        // Only the two boolean constants are accepted, and true is checked first.
        if (d != AbstractSerializedData.BOOL_TRUE) {
            if (d == AbstractSerializedData.BOOL_FALSE) {
                return BoolFalse.INSTANCE;
            }
            // Any other int ends parsing with an exception that carries that value and an empty
            // expected-id array.
            throw new UnknownConstructorException(d, new int[0]);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int getSize() {
        // Just the 4 bytes outside the empty body.
        return 4;
    }
}
