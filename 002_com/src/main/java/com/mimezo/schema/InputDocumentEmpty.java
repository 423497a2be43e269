/*
 * Represents an empty document reference as a stateless singleton with no fields. writeBody emits
 * nothing, and read consumes no bytes, returning the shared INSTANCE. The factory methods pass
 * this object to Serializer so it can act as its own reader. Because every instance is
 * interchangeable, equals accepts any InputDocumentEmpty and hashCode returns a fixed value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputDocumentEmpty implements InputDocument, BareFactory, InputDocumentBase, InputDocumentWrapper {
    public static final InputDocumentEmpty INSTANCE = new InputDocumentEmpty();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean validateConstructorId) {
        return Serializer.create(this, constructorId, stream, validateConstructorId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1928391342;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared instance without touching the stream, since there is no body to read.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // A fixed 4 bytes even though writeBody writes nothing, so no state affects the size.
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof InputDocumentEmpty;
    }

    @Override
    public final int hashCode() {
        return 1843597148;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputDocumentEmpty";
    }
}
