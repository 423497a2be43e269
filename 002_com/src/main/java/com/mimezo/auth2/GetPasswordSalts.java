/*
 * A parameterless request handled as one shared instance. Its reply is decoded as a PasswordSalts
 * object. The body is empty, read returns the singleton without consuming bytes, and equals
 * accepts any instance of the class. The factory methods route through the Serializer resolve
 * helpers and cast their result back to this class. hashCode is a constant, consistent with that
 * equals.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetPasswordSalts implements TlMethod, BareFactory {
    public static final GetPasswordSalts instance = new GetPasswordSalts();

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
        return 218531929;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof GetPasswordSalts;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean inline) {
        return (GetPasswordSalts) Serializer.resolveInstance(this, constructorId, stream, inline);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetPasswordSalts) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        // The reply is read through the PasswordSalts factory and cast to PasswordSalts.
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (PasswordSalts) Serializer.readTypedObject(PasswordSalts.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        return 1262426750;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetPasswordSalts) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetPasswordSalts";
    }

    @Override
    public final int getSize() {
        return 0 + 4;
    }
}
