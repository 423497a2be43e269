/*
 * Singleton of this input type that refuses serialization: asking for its size throws
 * UnsupportedOperationException, and writeBody throws the exception built by
 * Serializer.notSerializable.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyObject5 implements InputObject {

    public static final EmptyObject5 INSTANCE = new EmptyObject5();

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        throw Serializer.notSerializable(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
