/*
 * A field-less authorization result that is read and written as one shared instance. Its body is
 * empty: writeBody writes nothing, and read returns the singleton without consuming any bytes.
 * equals accepts any instance of the class, and hashCode is a constant, so the two stay
 * consistent. The factory methods (create, createPartial, readPartial) pass this object to the
 * Serializer resolve helpers and cast the result back to this class.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class AuthorizationSignUpApprovalRequired implements AuthorizationObject, BareFactory {
    public static final AuthorizationSignUpApprovalRequired instance = new AuthorizationSignUpApprovalRequired();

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
        return 1219566700;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof AuthorizationSignUpApprovalRequired;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean inline) {
        return (AuthorizationSignUpApprovalRequired) Serializer.resolveInstance(this, constructorId, stream, inline);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (AuthorizationSignUpApprovalRequired) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 1547413953;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (AuthorizationSignUpApprovalRequired) Serializer.resolvePartialInstance(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "AuthorizationSignUpApprovalRequired";
    }

    @Override
    public final int getSize() {
        return 0 + 4;
    }
}
