/*
 * A field-less update kept as one shared INSTANCE that also acts as its own reader. read returns
 * INSTANCE without consuming any bytes. create, createPartial and readPartial pass through
 * Serializer helpers and cast the result back. Its body is empty, so it takes up just the
 * four-byte constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateConfig implements Update2, BareFactory {

    public static final UpdateConfig INSTANCE = new UpdateConfig();

    @Override
    public final int getConstructorId() {
        return -1574314746;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Nothing follows the constructor id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "stream");
        // There are no fields to read, so the stream is left where it is.
        return INSTANCE;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, so any two instances are equal.
        return other instanceof UpdateConfig;
    }

    @Override
    public final TlObject create(int id, AbstractSerializedData data, boolean partial) {
        return (UpdateConfig) Serializer.createBare(this, id, data, partial);
    }

    @Override
    public final TlObject createPartial(int id, AbstractSerializedData data) {
        return (UpdateConfig) Serializer.readBare(this, id, data);
    }

    @Override
    public final int hashCode() {
        // A fixed hash, consistent with every instance being equal.
        return 65523327;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData data) {
        return (UpdateConfig) Serializer.readBare(this, id, data);
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        return "UpdateConfig";
    }
}
