/*
 * Stateless singleton value type with an empty body. writeBody only checks its stream argument and
 * emits nothing, read returns the shared INSTANCE without consuming input, and equality holds for
 * any BoolFalse instance. The create and partial-read hooks hand off to Serializer and cast the
 * result back to BoolFalse.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class BoolFalse implements Bool, ObjectBaseA, BareFactory, BoolType, TlNullBase, BoolValue {
    public static final BoolFalse INSTANCE;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Returns the shared instance without reading from the stream, since the type carries no
        // fields.
        return BoolFalse.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1132882121;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof BoolFalse;
    }

    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (BoolFalse) Serializer.deserialize(this, n, tlStream, b);
    }

    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (BoolFalse) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public int hashCode() {
        return 251217861;
    }

    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (BoolFalse) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "BoolFalse";
    }

    @Override
    public int getSize() {
        // Four bytes even though writeBody emits nothing, so the size counts only bytes outside
        // the empty body.
        return 4;
    }

    static {
        INSTANCE = new BoolFalse();
    }
}
