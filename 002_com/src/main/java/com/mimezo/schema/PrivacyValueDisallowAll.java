/*
 * A fieldless singleton that is both a value and its own reader. write emits only the boxed
 * constructor id, getSize reports those 4 bytes, and read returns the shared INSTANCE.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PrivacyValueDisallowAll implements PrivacyValueType, BareFactory {
    /**
     * The one shared instance that every read path returns.
     */
    public static final PrivacyValueDisallowAll INSTANCE = new PrivacyValueDisallowAll();

    @Override
    public final int getConstructorId() {
        return -1955338397;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance equals any other, which matches the constant hashCode, so a separately
        // built instance still compares equal to INSTANCE.
        return other instanceof PrivacyValueDisallowAll;
    }

    @Override
    public final int hashCode() {
        return -1030865911;
    }

    @Override
    public final String toString() {
        return "PrivacyValueDisallowAll";
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean withId) {
        // Passes itself as the factory to Serializer.readObject, along with the constructor id and
        // the withId switch, then casts the result back to this type.
        return (PrivacyValueDisallowAll) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // createPartial and readPartial take the same bare-read route through Serializer.readBare.
        return (PrivacyValueDisallowAll) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyValueDisallowAll) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There is no body to read, so nothing is taken from the stream and the singleton is
        // returned.
        return INSTANCE;
    }
}
