/*
 * Singleton with constructor id 0 whose writeBody and getSize throw instead of producing bytes or
 * a size.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyValue2 implements UpdateMarker2 {
    public static final EmptyValue2 INSTANCE = new EmptyValue2();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        throw Serializer.writeNotSupported(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    /**
     * Delegates to Serializer.writeObject; if that calls writeBody or getSize, the call throws.
     */
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
