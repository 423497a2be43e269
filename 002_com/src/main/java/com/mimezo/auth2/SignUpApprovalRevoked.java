/*
 * Field-less singleton AuthObject that is also its own BareFactory. Writing emits no body bytes,
 * and read returns INSTANCE without touching the stream. The create and readPartial paths route
 * constructor checks through Serializer with this object as the factory. getSize reports 4 bytes,
 * all outside the empty body.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpApprovalRevoked implements AuthObject, BareFactory {
    public static final SignUpApprovalRevoked INSTANCE = new SignUpApprovalRevoked();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body stays empty; only the null check on stream runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No fields exist, so every read yields the shared INSTANCE.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1369353354;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Every SignUpApprovalRevoked instance is equal to every other, which matches the
            // fixed hashCode value.
            return (o instanceof SignUpApprovalRevoked);
        }
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean b) {
        // The result of Serializer.readIfMatches is cast back to this class, so that helper must
        // yield this factory's type.
        return (SignUpApprovalRevoked) Serializer.readIfMatches(this, constructorId, stream, b);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (SignUpApprovalRevoked) Serializer.readExpecting(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 1649229969;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (SignUpApprovalRevoked) Serializer.readExpecting(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "SignUpApprovalRevoked";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
