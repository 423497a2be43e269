/*
 * A field-less "inactive users" filter value kept as a shared singleton. It has an empty body,
 * read returns INSTANCE without consuming data, and getSize is always 4. Create and partial-read
 * calls go to Serializer with this object passed as the factory.
 */
package com.mimezo.company;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InputUsersFilterInactive implements TlPayload, BareFactory {
    /**
     * The single shared instance; read always returns it, so no new objects are built on decode.
     */
    public static final InputUsersFilterInactive INSTANCE = new InputUsersFilterInactive();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There is no state, so nothing is written beyond the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Delegates to Serializer with this as the factory, then casts the result to this type.
        return (InputUsersFilterInactive) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputUsersFilterInactive) Serializer.readPartial(this, i, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1235941336;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances are equal since there are no fields.
        return obj instanceof InputUsersFilterInactive;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps it consistent with the type-only equality.
        return -1230984504;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (InputUsersFilterInactive) Serializer.readPartial(this, i, tlStream);
    }

    @Override
    public final String toString() {
        return "InputUsersFilterInactive";
    }

    @Override
    public final int getSize() {
        // Always 4, because no body bytes are counted.
        return 4;
    }
}
