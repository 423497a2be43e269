/*
 * Provides one shared placeholder attribute, INSTANCE, with type id 0 that cannot be encoded:
 * writeBody and getSize both throw, so it works as a value but any attempt to measure or write its
 * body fails.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class NullObject implements DocumentAttributeType {
    public static final NullObject INSTANCE = new NullObject();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedOperation(stream, "stream");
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
