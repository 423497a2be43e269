/*
 * A singleton of PrivacyKeyType that cannot be serialized: writeBody throws whatever
 * Serializer.unsupportedWrite builds, and getSize throws UnsupportedOperationException.
 * getConstructorId reports 0.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class PrivacyKeyEmpty implements PrivacyKeyType {

    public static final PrivacyKeyEmpty INSTANCE = new PrivacyKeyEmpty();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The exception is thrown, not returned, so this method never completes normally.
        throw Serializer.unsupportedWrite(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
