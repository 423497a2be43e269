/*
 * Represents the variant that carries no data, used as a shared singleton whose body is empty.
 * Decoding through read returns INSTANCE without touching the stream. The Serializer-backed create
 * paths cast whatever comes back to this class. Its only wire content is the constructor id.
 */
package com.mimezo.account;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ThemesNotModified implements ObjectVariant, BareFactory {
    public static final ThemesNotModified INSTANCE = new ThemesNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to fill, so no bytes are consumed and the shared instance is
        // returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -199313886;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemesNotModified)) {
            return false;
        }
        // Every instance equals every other, since no state exists to differ.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // The result must be of this class, or the cast throws ClassCastException.
        return (ThemesNotModified) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ThemesNotModified) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // A fixed value is consistent with equals, because all instances are equal.
        return -910030211;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ThemesNotModified) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ThemesNotModified";
    }

    @Override
    public final int getSize() {
        // Four bytes for the constructor id make up the whole encoding.
        return 4;
    }
}
