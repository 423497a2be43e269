/*
 * A shared instance, EMPTY, reports constructor id 0 and id 0; writeBody throws the exception
 * Serializer.unsupportedException builds and getSize throws UnsupportedOperationException, while
 * write delegates to Serializer.writeTo.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyUpdate implements Identifiable6 {
    public static final EmptyUpdate EMPTY = new EmptyUpdate();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        throw Serializer.unsupportedException(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final long getId() {
        return 0L;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
