/*
 * A field-less "active users" filter value used as a shared singleton. It writes no body, reads
 * back as INSTANCE whatever follows, and always reports a size of 4. Its create and partial-read
 * paths pass this object to Serializer as the factory.
 */
package com.mimezo.company;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class InputUsersFilterActive implements TlPayload, BareFactory {
    /**
     * One shared instance; read returns it, so decoding never allocates.
     */
    public static final InputUsersFilterActive INSTANCE = new InputUsersFilterActive();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so nothing is written after the stream check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Delegates to Serializer with this as the factory, and the cast narrows the result back
        // to this type.
        return (InputUsersFilterActive) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputUsersFilterActive) Serializer.readPartial(this, i, stream);
    }

    @Override
    public final int getConstructorId() {
        return -482830981;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this type is equal, since there is no state to compare.
        return obj instanceof InputUsersFilterActive;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, because all instances are equal.
        return -1008615261;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (InputUsersFilterActive) Serializer.readPartial(this, i, tlStream);
    }

    @Override
    public final String toString() {
        return "InputUsersFilterActive";
    }

    @Override
    public final int getSize() {
        // The size stays 4 because the body is empty.
        return 4;
    }
}
