/*
 * Placeholder singleton serving as both InputValue and InputMedia3, with constructor id 0;
 * writeBody throws the exception from Serializer.unsupportedWrite and getSize throws
 * UnsupportedOperationException, so neither yields a length.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyInputValue implements InputValue, InputMedia3 {
    public static final EmptyInputValue INSTANCE = new EmptyInputValue();

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        throw Serializer.unsupportedWrite(aOut, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
