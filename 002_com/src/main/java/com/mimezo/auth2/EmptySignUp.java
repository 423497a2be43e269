/*
 * A stateless AuthObject singleton with constructor id 0 that refuses serialization: writeBody
 * throws via Serializer.unsupportedWrite and getSize throws UnsupportedOperationException; equals
 * and hashCode come from Object.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptySignUp implements AuthObject {
    public static final EmptySignUp INSTANCE = new EmptySignUp();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedWrite(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
