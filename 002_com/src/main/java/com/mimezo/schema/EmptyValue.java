/*
 * Exposes one shared LongIdentified value, INSTANCE, whose id and constructor id are both 0 and
 * whose body can be neither sized nor written.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyValue implements LongIdentified {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public final long getId() {
        return 0L;
    }

    @Override
    public final int getSize() {
        // Any size query throws, so a caller that sums sizes must not include this value.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.nullParameterException(stream, "stream");
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
