/*
 * A request with no parameters, sent and decoded as one shared instance. Its body is empty, and
 * read returns the singleton without consuming bytes. equals accepts any instance and hashCode is
 * a constant, so equal objects hash the same. The factory methods hand this object to the
 * Serializer resolve helpers and cast the result back. parseResponse takes only the boolean
 * constructors as a reply.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetPassword implements TlMethod, BareFactory {
    public static final GetPassword instance = new GetPassword();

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
        return 712489249;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof GetPassword;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean inline) {
        return (GetPassword) Serializer.resolveInstance(this, constructorId, stream, inline);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetPassword) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // True and false map to the shared Bool singletons. Any other id throws
        // UnknownConstructorException with an empty expected-id list.
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        return switch (constructorId) {
            case AbstractSerializedData.BOOL_FALSE -> BoolFalse.INSTANCE;
            default -> throw new UnknownConstructorException(constructorId, new int[0]);
        };
    }

    @Override
    public final int hashCode() {
        return -1264211041;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetPassword) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetPassword";
    }

    @Override
    public final int getSize() {
        return 0 + 4;
    }
}
