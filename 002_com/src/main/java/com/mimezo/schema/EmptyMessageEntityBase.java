/*
 * Empty MessageEntityBase kept as the single shared INSTANCE, reporting constructor id 0. Its
 * writeBody and getSize throw instead of giving a body or a size, so callers must not ask it for
 * either.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyMessageEntityBase implements MessageEntityBase {
    public static final EmptyMessageEntityBase INSTANCE = new EmptyMessageEntityBase();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Serializer.unsupported builds the exception, which is then thrown here.
        throw Serializer.unsupported(stream, "stream");
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
