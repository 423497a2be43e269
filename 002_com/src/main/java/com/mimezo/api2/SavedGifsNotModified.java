/*
 * A field-less marker with one shared INSTANCE that also acts as its own factory. read returns
 * that instance without consuming any bytes. create and the partial readers delegate to Serializer
 * with this object as the factory. Since there is no state, equality, hash and size are fixed.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SavedGifsNotModified implements ApiResultType, BareFactory {

    public static final SavedGifsNotModified INSTANCE = new SavedGifsNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body is empty; anything emitted comes from Serializer.writeObject around this call.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared instance and reads nothing from the stream. Callers therefore get the
        // same object every time.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -402498398;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedGifsNotModified)) {
            return false;
        }
        // Every instance equals every other, which matches the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData stream, boolean strict) {
        // Serializer.create receives this object as the factory, and its result is cast back to
        // this type.
        return (SavedGifsNotModified) Serializer.create(this, constructor, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (SavedGifsNotModified) Serializer.createPartial(this, constructor, stream);
    }

    @Override
    public final int hashCode() {
        return -2072959596;
    }

    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
        // readPartial goes through the same Serializer.createPartial path as createPartial.
        return (SavedGifsNotModified) Serializer.createPartial(this, constructor, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SavedGifsNotModified";
    }

    @Override
    public final int getSize() {
        // The size is 4 because the body adds no bytes.
        return 4;
    }
}
