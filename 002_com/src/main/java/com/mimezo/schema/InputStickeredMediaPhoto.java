/*
 * Wraps one nested object, photo, and writes it as this type's whole body after the constructor
 * id. Equality, hashing and toString all defer to that object.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class InputStickeredMediaPhoto implements InputPrivacyRule {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(25);
    public InputDocumentWrapper photo;

    @Override
    public final int getConstructorId() {
        return 1251549527;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // photo is dereferenced here and in hashCode with no null check, so it must be set before
        // writing or hashing.
        this.photo.write(stream);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputStickeredMediaPhoto)) {
            return false;
        }
        InputStickeredMediaPhoto that = (InputStickeredMediaPhoto) other;
        if (!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.photo.hashCode();
    }

    @Override
    public final String toString() {
        return "InputStickeredMediaPhoto(id=" + this.photo + ")";
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.photo;
        // Counts 4 bytes for this type's constructor id plus whatever the nested object reports,
        // so a 16-byte photo gives 20. With no photo only 4 is counted.
        return 4 + (tlObject != null ? tlObject.getSize() : 0);
    }
}
