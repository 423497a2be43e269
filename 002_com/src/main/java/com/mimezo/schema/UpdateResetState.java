package com.mimezo.schema;

import com.mimezo.io.TlStream;
import com.mimezo.runtime.Checks;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

/**
 * Field-less update with a single shared INSTANCE. It also acts as its own factory when reading.
 */
public final class UpdateResetState implements Update2, BareFactory {
    public static final UpdateResetState INSTANCE;

    @Override
    public void writeBody(final TlStream tlStream) {
        // There is no body. Only the constructor id, written by the caller, represents this
        // update.
        Checks.checkParameterNotNull(tlStream, "stream");
    }

    @Override
    public TlObject read(final TlStream tlStream) {
        Checks.checkParameterNotNull(tlStream, "stream");
        // Consumes no bytes and always returns the shared instance.
        return UpdateResetState.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1750022789;
    }

    @Override
    public boolean equals(final Object o) {
        // Equality is by type alone, since instances carry no state.
        return this == o || o instanceof UpdateResetState;
    }

    @Override
    public TlObject create(final int n, final TlStream tlStream, final boolean b) {
        return (UpdateResetState) Serializer.deserialize(this, n, tlStream, b);
    }

    @Override
    public TlObject createPartial(final int n, final TlStream tlStream) {
        return (UpdateResetState) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public int hashCode() {
        // All instances are equal, so they share one fixed hash.
        return -2142169793;
    }

    @Override
    public TlObject readPartial(final int n, final TlStream tlStream) {
        return (UpdateResetState) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public void write(final TlStream tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdateResetState";
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id is written.
        return 4;
    }

    static {
        INSTANCE = new UpdateResetState();
    }
}
