/*
 * Models an update with no fields as a single shared instance that also acts as its own bare
 * factory. Its body is empty, so reading returns INSTANCE without consuming the stream. The create
 * and readPartial paths pass this factory to Serializer and cast the result back.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateFavedStickers implements TlUpdate, BareFactory {
    public static final UpdateFavedStickers INSTANCE = new UpdateFavedStickers();

    @Override
    public final void writeBody(AbstractSerializedData outputStream) {
        // Nothing is written because the type has no fields; only the stream is checked for null.
        Intrinsics.checkNotNullParameter(outputStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -451831443;
    }

    public final boolean equals(Object obj) {
        // Every instance equals every other, which the constant hashCode below keeps consistent.
        return this == obj || (obj instanceof UpdateFavedStickers);
    }

    @Override
    public final TlObject create(int id, AbstractSerializedData tlStream, boolean strict) {
        // The cast throws ClassCastException if Serializer returns any other type.
        return (UpdateFavedStickers) Serializer.deserialize(this, id, tlStream, strict);
    }

    @Override
    public final TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (UpdateFavedStickers) Serializer.deserializeBare(this, id, tlStream);
    }

    public final int hashCode() {
        return -1779487725;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (UpdateFavedStickers) Serializer.deserializeBare(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData outputStream) {
        Serializer.writeObject(this, outputStream);
    }

    public final String toString() {
        return "UpdateFavedStickers";
    }

    @Override
    public final int getSize() {
        // No body bytes plus 4, so the size is always 4.
        return 0 + 4;
    }
}
