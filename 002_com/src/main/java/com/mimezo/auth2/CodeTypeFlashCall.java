/*
 * A marker value with no fields, held as the single INSTANCE, whose body on the wire is empty so
 * only its constructor id is written. Reading it bare returns INSTANCE directly, and boxed or
 * partial reads cast what Serializer's helpers return. This makes it interchangeable by reference
 * or by equals.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTypeFlashCall implements TlPayload, BareFactory {
    public static final CodeTypeFlashCall INSTANCE = new CodeTypeFlashCall();

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the id, so the stream is left untouched and the singleton is returned.
        return INSTANCE;
    }

    public final boolean equals(Object obj) {
        // Every CodeTypeFlashCall compares equal, which matches the fixed hashCode.
        return this == obj || (obj instanceof CodeTypeFlashCall);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // The boxed read is delegated to Serializer.readBoxed with this as the factory, and its
        // result is cast to this type.
        return (CodeTypeFlashCall) Serializer.readBoxed(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeFlashCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (CodeTypeFlashCall) Serializer.readBoxedDefault(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return 577556219;
    }

    public final int hashCode() {
        return 584062069;
    }

    public final String toString() {
        return "CodeTypeFlashCall";
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getSize() {
        // 4 bytes outside the body and nothing inside it, since writeBody writes no data.
        return 4;
    }
}
