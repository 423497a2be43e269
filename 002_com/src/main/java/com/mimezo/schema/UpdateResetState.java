/*
 * Field-less singleton that writes an empty body and reads back the shared INSTANCE without
 * consuming input. Any UpdateResetState equals any other, and the hash is a fixed constant.
 * create, createPartial and readPartial delegate to Serializer with a cast back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateResetState implements Update2, BareFactory {
    public static final UpdateResetState INSTANCE;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No fields exist, so nothing is read before returning INSTANCE.
        return UpdateResetState.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1750022789;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof UpdateResetState;
    }

    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // ClassCastException results if Serializer returns an object of another type.
        return (UpdateResetState) Serializer.deserialize(this, n, tlStream, b);
    }

    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (UpdateResetState) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public int hashCode() {
        return -2142169793;
    }

    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (UpdateResetState) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdateResetState";
    }

    @Override
    public int getSize() {
        // Only the 4 bytes outside the empty body.
        return 4;
    }

    static {
        INSTANCE = new UpdateResetState();
    }
}
