/*
 * A field-less marker value stored as the single INSTANCE and written as its constructor id alone,
 * because its body is empty. A bare read gives back INSTANCE without consuming bytes. Boxed and
 * partial reads pass through Serializer's helpers and are cast to this type, so equality by
 * reference or by equals both work.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTypeMissedCall implements TlPayload, BareFactory {
    public static final CodeTypeMissedCall INSTANCE = new CodeTypeMissedCall();

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body has no content, so the stream is not advanced and the singleton is returned.
        return INSTANCE;
    }

    public final boolean equals(Object obj) {
        // All CodeTypeMissedCall objects are equal, which keeps equals in step with the constant
        // hashCode.
        return this == obj || (obj instanceof CodeTypeMissedCall);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Serializer.readBoxed does the boxed read with this as the factory, and the cast narrows
        // its result to this type.
        return (CodeTypeMissedCall) Serializer.readBoxed(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeMissedCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeMissedCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -702884114;
    }

    public final int hashCode() {
        return 1927356018;
    }

    public final String toString() {
        return "CodeTypeMissedCall";
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes counted outside the body, because the body itself is empty.
        return 4;
    }
}
