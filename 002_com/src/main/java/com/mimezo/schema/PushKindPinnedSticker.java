/*
 * Holds a field-less push kind as a single shared INSTANCE that acts as its own reader. writeBody
 * writes no bytes, and read returns INSTANCE whatever the stream holds. create, createPartial and
 * readPartial pass this instance to Serializer helpers.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindPinnedSticker implements PushKind, BareFactory {

    public static final PushKindPinnedSticker INSTANCE =
            new PushKindPinnedSticker();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The empty body means nothing is read, and the same object comes back every time.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 168507901;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // All instances are equal because the class carries no state.
        if (!(other instanceof PushKindPinnedSticker)) return false;
        return true;
    }

    @Override
    public final TlObject create(
            int constructor, AbstractSerializedData stream, boolean bare) {
        return Serializer.c(this, constructor, stream, bare);
    }

    @Override
    public final TlObject createPartial(
            int constructor, AbstractSerializedData stream) {
        return Serializer.m(this, constructor, stream);
    }

    @Override
    public final int hashCode() {
        // A constant hash matches the type-only equals.
        return 733031555;
    }

    @Override
    public final TlObject readPartial(
            int constructor, AbstractSerializedData stream) {
        return Serializer.m(this, constructor, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "PushKindPinnedSticker";
    }

    @Override
    public final int getSize() {
        // The size is 4 bytes regardless of state, since writeBody contributes nothing.
        return 4;
    }
}
