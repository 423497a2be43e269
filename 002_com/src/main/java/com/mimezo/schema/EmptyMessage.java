/*
 * Singleton implementing InputPaymentCredentialsBase with constructor id 0. write hands the object
 * to Serializer.writeObject, while writeBody and getSize both throw instead of producing bytes or
 * a size.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyMessage implements InputPaymentCredentialsBase {
    public static final EmptyMessage INSTANCE = new EmptyMessage();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        throw Serializer.nullParameterError(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Code that sizes objects before writing them must not be given this instance.
        throw new UnsupportedOperationException();
    }
}
