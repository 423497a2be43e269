package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

/**
 * Placeholder with constructor id 0. writeBody and getSize both throw, so it can never be
 * serialized.
 */
public final class InputDocumentEmpty implements InputDocument {

    public static final InputDocumentEmpty INSTANCE = new InputDocumentEmpty();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedWrite(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
