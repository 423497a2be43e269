/*
 * Wraps a single file reference and writes it by delegating to that object's own write; equality,
 * hash and size all come from it alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputCompanyUploadedPhoto implements InputBotInlineType {
    public static final ObjectReader CREATOR = new ObjectReader(18);
    public ValueSetter file;

    @Override
    public final int getConstructorId() {
        return -1686138340;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // file must be set before writing, and with no flag word the body is exactly the nested
        // object.
        this.file.write(stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InputCompanyUploadedPhoto)) return false;
        return Intrinsics.areEqual(this.file, ((InputCompanyUploadedPhoto) obj).file);
    }

    @Override
    public final int hashCode() {
        // The hash is just the file's hash, which matches equals comparing only that field.
        return this.file.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputCompanyUploadedPhoto(file=" + this.file + ')';
    }

    @Override
    public final int getSize() {
        ValueSetter valueSetter = this.file;
        int size = valueSetter != null ? valueSetter.getSize() + 0 : 0;
        // A null file counts as 0 bytes, so an unset object reports only 4.
        return size + 4;
    }
}
