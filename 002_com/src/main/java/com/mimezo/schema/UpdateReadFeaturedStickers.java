/*
 * Marks an update with no fields as one shared object. The wire form is just the constructor id:
 * writeBody writes nothing and getSize returns 4. read returns INSTANCE without consuming input.
 * create, createPartial and readPartial pass this object to Serializer as the factory and cast the
 * result back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class UpdateReadFeaturedStickers implements Update2, BareFactory {
    /**
     * Returned by every read; because equality is by class, any other instance is the same value.
     */
    public static final UpdateReadFeaturedStickers INSTANCE = new UpdateReadFeaturedStickers();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No fields, so nothing is written after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Matching class is sufficient for equality, in line with the fixed hash.
        if (!(other instanceof UpdateReadFeaturedStickers)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x4EBC6757;
    }

    @Override
    public String toString() {
        return "UpdateReadFeaturedStickers";
    }

    @Override
    public int getConstructorId() {
        return 0x571D2742;
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id is counted, since the body is empty.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No body to parse, so the stream is not advanced.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // A result of another class from Serializer fails this cast with ClassCastException.
        return (UpdateReadFeaturedStickers) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UpdateReadFeaturedStickers) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UpdateReadFeaturedStickers) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
