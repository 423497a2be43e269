/*
 * Stateless privacy-rule value that doubles as its own factory. The body is empty, so getSize
 * reports only 4 bytes of overhead, and read returns the shared INSTANCE instead of allocating.
 * create, createPartial and readPartial pass this factory to Serializer and cast the result to
 * this type, and equals accepts any instance of the class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PrivacyValueDisallowContacts implements TypedObject2, BareFactory {
    /**
     * Returned by read, so every value decoded through that path is this very object.
     */
    public static final PrivacyValueDisallowContacts INSTANCE = new PrivacyValueDisallowContacts();

    @Override
    public final int getConstructorId() {
        return -125240806;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "PrivacyValueDisallowContacts";
    }

    @Override
    public final int hashCode() {
        // Constant hash because there are no fields; every instance compares equal and so must
        // hash the same.
        return -1866342677;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyValueDisallowContacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The type has no fields, so the body writes nothing after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (PrivacyValueDisallowContacts) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyValueDisallowContacts) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyValueDisallowContacts) Serializer.deserializeById(this, constructorId, stream);
    }
}
