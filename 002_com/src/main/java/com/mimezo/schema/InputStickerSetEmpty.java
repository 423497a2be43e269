/*
 * A sticker-set input value with no fields and one shared INSTANCE. Reading hands back that
 * instance and consumes no stream bytes. Writing emits an empty body through
 * Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputStickerSetEmpty implements InputDialogPeer, BareFactory {
    public static final InputStickerSetEmpty INSTANCE = new InputStickerSetEmpty();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InputStickerSetEmpty)) return false;
        // Any two InputStickerSetEmpty objects compare equal because there is no state, matching
        // the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        // Delegates id and boxing handling to Serializer.readChecked, with this object as the
        // factory; createPartial and readPartial use readUnchecked.
        return Serializer.readChecked(this, constructorId, stream, boxed);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -4838507;
    }

    @Override
    public final int hashCode() {
        return -1531247022;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // After the null check the stream is left untouched, and all reads yield INSTANCE.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // Reports 4 bytes while writeBody writes none: the same 4 that every size here adds beyond
        // its body.
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final String toString() {
        return "InputStickerSetEmpty";
    }
}
