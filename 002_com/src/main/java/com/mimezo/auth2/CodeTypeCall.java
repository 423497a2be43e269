/*
 * A marker value with no fields, kept as the single INSTANCE, whose wire form is only its
 * constructor id with an empty body. Every read path returns INSTANCE or casts the result of
 * Serializer's boxed helpers to this type. Callers can therefore match it either by reference or
 * by equals.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTypeCall implements TlPayload, BareFactory {
    public static final CodeTypeCall INSTANCE = new CodeTypeCall();

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is empty, so no bytes are read and the shared instance is handed back.
        return INSTANCE;
    }

    public final boolean equals(Object obj) {
        // Any CodeTypeCall equals any other, which keeps equals consistent with the constant
        // hashCode below.
        return this == obj || (obj instanceof CodeTypeCall);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Boxed reads go through Serializer.readBoxed with this object as the factory, and the
        // result is cast to this type.
        return (CodeTypeCall) Serializer.readBoxed(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1948046307;
    }

    public final int hashCode() {
        return 1745085431;
    }

    public final String toString() {
        return "CodeTypeCall";
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getSize() {
        // The size is only the 4 bytes outside the body, because writeBody writes nothing.
        return 4;
    }
}
