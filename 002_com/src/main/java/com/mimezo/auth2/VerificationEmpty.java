/*
 * A verification value with no content, held as the single INSTANCE, whose body on the wire is
 * empty. It is its own BareFactory: a bare read returns INSTANCE, and boxed or partial reads cast
 * what Serializer's helpers return to this type.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationEmpty implements Verification, BareFactory {
    public static final VerificationEmpty INSTANCE = new VerificationEmpty();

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
        // No bytes follow the id, so the stream is not advanced and the singleton is returned.
        return INSTANCE;
    }

    public final boolean equals(Object obj) {
        // Every VerificationEmpty is equal to every other, which matches the constant hashCode.
        return this == obj || (obj instanceof VerificationEmpty);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Serializer.readBoxed performs the boxed read with this as the factory, and the result is
        // narrowed by the cast.
        return (VerificationEmpty) Serializer.readBoxed(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (VerificationEmpty) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (VerificationEmpty) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1758669789;
    }

    public final int hashCode() {
        return -244930304;
    }

    public final String toString() {
        return "VerificationEmpty";
    }

    @Override
    public final int getSize() {
        // The size is just the 4 bytes outside the body, because writeBody writes nothing.
        return 4;
    }
}
