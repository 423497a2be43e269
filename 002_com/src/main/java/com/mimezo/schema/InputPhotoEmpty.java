/*
 * Represents the absence of a photo as a field-less object with one shared INSTANCE and an empty
 * body. It also acts as its own BareFactory: read hands back INSTANCE without touching the stream,
 * and create, createPartial and readPartial route through Serializer helpers and cast their
 * results to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPhotoEmpty implements InputDocumentWrapper, BareFactory, InputPhoto, InputPhotoBase {
    public static final InputPhotoEmpty INSTANCE = new InputPhotoEmpty();

    @Override
    public final int getConstructorId() {
        return 483901197;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so nothing is written after what write adds.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The type alone decides equality, which is why hashCode can return one constant.
        return obj instanceof InputPhotoEmpty;
    }

    @Override
    public final int hashCode() {
        return -113263599;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputPhotoEmpty";
    }

    @Override
    public final int getSize() {
        // The reported 4 bytes come with an empty body.
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream; the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) {
        return (InputPhotoEmpty) Serializer.readObject(this, i, stream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputPhotoEmpty) Serializer.readChecked(this, i, stream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        return (InputPhotoEmpty) Serializer.readChecked(this, i, stream);
    }
}
