/*
 * Stands for a photo known only by its 64-bit id. The id is fixed at construction, and the
 * no-argument constructor uses 0. Equality, hashing and serialization all depend on that id alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEmpty implements Identifiable3, AbstractPhoto {

    public static final ConstructorDescriptorD CREATOR =
            new ConstructorDescriptorD(28);

    public final long id;

    public PhotoEmpty(long id) {
        this.id = id;
    }

    public PhotoEmpty() {
        this(0L);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(id);
    }

    @Override
    public final int getConstructorId() {
        return 590459437;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoEmpty)) return false;
        PhotoEmpty that = (PhotoEmpty) other;
        return this.id == that.id;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // Folds the high and low 32 bits together, which gives the same result as Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "PhotoEmpty(id="
                + id + ')';
    }

    @Override
    public final int getSize() {
        // The 8-byte id that writeBody emits plus 4 bytes.
        return 12;
    }
}
