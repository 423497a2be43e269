/*
 * A bodiless InputMedia singleton with constructor id 0 that cannot yield bytes: writeBody throws
 * whatever Serializer.unsupportedOperation returns, and getSize throws
 * UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyBareObject implements InputMedia {
    public static final EmptyBareObject INSTANCE;

    static {
        EmptyBareObject instance = new EmptyBareObject();
        INSTANCE = instance;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedOperation(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        // The id 0 comes back without error, but no encoding can follow, since the body and size
        // calls both throw.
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
