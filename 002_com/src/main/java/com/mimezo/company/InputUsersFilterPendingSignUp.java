/*
 * A field-less "pending sign-up" user filter value used as a shared singleton. It writes an empty
 * body, reads back as INSTANCE without consuming the stream, and reports a fixed size of 4. Its
 * create and partial-read calls pass through Serializer with this object as the factory.
 */
package com.mimezo.company;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InputUsersFilterPendingSignUp implements TlPayload, BareFactory {
    /**
     * The only instance in use; read returns it, so decoding creates nothing new.
     */
    public static final InputUsersFilterPendingSignUp INSTANCE = new InputUsersFilterPendingSignUp();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // With no fields, nothing is written beyond the null check on the stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Serializer does the reading with this as the factory, and the cast narrows the result to
        // this type.
        return (InputUsersFilterPendingSignUp) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputUsersFilterPendingSignUp) Serializer.readPartial(this, i, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1040349507;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, since the class holds no data.
        return obj instanceof InputUsersFilterPendingSignUp;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A constant hash satisfies equals because every instance is equal.
        return 351811954;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (InputUsersFilterPendingSignUp) Serializer.readPartial(this, i, tlStream);
    }

    @Override
    public final String toString() {
        return "InputUsersFilterPendingSignUp";
    }

    @Override
    public final int getSize() {
        // Always 4; the empty body adds no bytes.
        return 4;
    }
}
