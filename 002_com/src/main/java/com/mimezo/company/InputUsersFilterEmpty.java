/*
 * A field-less "empty" user filter value kept as a shared singleton. Nothing is written for its
 * body, reading returns INSTANCE without touching the stream, and its size is always 4. Creation
 * and partial reads are handed to Serializer with this object as the factory.
 */
package com.mimezo.company;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InputUsersFilterEmpty implements TlPayload, BareFactory {
    /**
     * The one shared instance; read hands this back, so decoding never allocates.
     */
    public static final InputUsersFilterEmpty INSTANCE = new InputUsersFilterEmpty();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // With no fields, nothing follows the stream null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Serializer does the work with this as the factory, and the cast restores the concrete
        // type.
        return (InputUsersFilterEmpty) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputUsersFilterEmpty) Serializer.readPartial(this, i, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1309744812;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type alone because there is no state.
        return obj instanceof InputUsersFilterEmpty;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A constant hash is correct because all instances are equal.
        return 1495473168;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (InputUsersFilterEmpty) Serializer.readPartial(this, i, tlStream);
    }

    @Override
    public final String toString() {
        return "InputUsersFilterEmpty";
    }

    @Override
    public final int getSize() {
        // Always 4; the body adds nothing.
        return 4;
    }
}
