/*
 * Stateless singleton serialized as nothing but its constructor id, so writeBody writes no bytes
 * and getSize returns 4. read ignores the stream contents and returns INSTANCE, while create,
 * createPartial and readPartial delegate to Serializer and cast what comes back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPrivacyValueAllowAll implements InputPrivacyRule, BareFactory {
    public static final InputPrivacyValueAllowAll INSTANCE = new InputPrivacyValueAllowAll();

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData aIn) {
        Intrinsics.checkNotNullParameter(aIn, "stream");
        // Returning the shared instance avoids allocating on each read.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 407582158;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int aAnt, AbstractSerializedData aIn, boolean z) {
        return (InputPrivacyValueAllowAll) Serializer.deserialize(this, aAnt, aIn, z);
    }

    @Override
    public final TlObject createPartial(int aAnt, AbstractSerializedData aIn) {
        // createPartial and readPartial both go through Serializer.deserializeById; a result of
        // another type makes the cast throw ClassCastException.
        return (InputPrivacyValueAllowAll) Serializer.deserializeById(this, aAnt, aIn);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends on type alone, consistent with the fixed hashCode.
        if (this != other && !(other instanceof InputPrivacyValueAllowAll)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1660408361;
    }

    @Override
    public final TlObject readPartial(int aAnt, AbstractSerializedData aIn) {
        return (InputPrivacyValueAllowAll) Serializer.deserializeById(this, aAnt, aIn);
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return "InputPrivacyValueAllowAll";
    }
}
