/*
 * A placeholder authorization whose constructor id is 0. It cannot be serialized or sized:
 * writeBody and getSize both throw.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyAuthorization implements AuthorizationObject {
    public static final EmptyAuthorization instance = new EmptyAuthorization();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The Serializer helper builds the exception and this line throws it.
        throw Serializer.writeNotSupported(stream, "stream");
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
