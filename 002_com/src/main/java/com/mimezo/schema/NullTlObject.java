/*
 * A singleton with constructor id 0 that cannot be serialized or measured. writeBody throws the
 * exception returned by Serializer.unsupportedOperation, and getSize throws
 * UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class NullTlObject implements NullType, InputMedia2 {

    public static final NullTlObject INSTANCE;

    static {
        INSTANCE = new NullTlObject();
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        throw Serializer.unsupportedOperation(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        // Passed to Serializer.writeObject like any other type; if that call reaches writeBody, it
        // throws.
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
