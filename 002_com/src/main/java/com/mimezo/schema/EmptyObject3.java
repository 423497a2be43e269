/*
 * Shared stateless singleton of ObjectBaseD whose constructor id is 0. Writing goes through
 * Serializer.writeObject, while writeBody and getSize throw rather than produce bytes or a size.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyObject3 implements ObjectBaseD {

    public static final EmptyObject3 INSTANCE = new EmptyObject3();

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupported(stream, "stream");
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
