/*
 * A single shared EmptyType value, INSTANCE, is built once in the static initializer; it reports
 * constructor id 0, and both writeBody and getSize throw, so its body can never be written or
 * measured.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyItem implements EmptyType {
    public static final EmptyItem INSTANCE;

    static {
        EmptyItem emptyid = new EmptyItem();
        INSTANCE = emptyid;
    }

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
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
