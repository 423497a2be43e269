/*
 * Describes a push kind with no fields, kept as a single shared INSTANCE. Deserialising returns
 * that instance after only a null check on the stream, and serialising delegates to
 * Serializer.write. An empty writeBody leaves the constructor id as the whole 4-byte encoding. All
 * instances are equal, and the hash is fixed to match.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessagePhotos implements PushKind, BareFactory {
    public static final PushKindMessagePhotos INSTANCE;

    static {
        INSTANCE = new PushKindMessagePhotos();
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // Null check on the stream; the body has no bytes.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData tlStream, boolean strict) {
        return (PushKindMessagePhotos)Serializer.create(this, constructorId, tlStream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindMessagePhotos)Serializer.createPartial(this, constructorId, tlStream);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushKindMessagePhotos)) {
            return false;
        }
        return true;
    }

    @Override
    public int getConstructorId() {
        return 1080811075;
    }

    @Override
    public int getSize() {
        // The 4-byte constructor id is the whole encoding.
        return 4;
    }

    public final int hashCode() {
        return 1351824806;
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No body to read, so the shared instance is returned and the stream is not advanced.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindMessagePhotos)Serializer.createPartial(this, constructorId, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    public final String toString() {
        return "PushKindMessagePhotos";
    }
}
