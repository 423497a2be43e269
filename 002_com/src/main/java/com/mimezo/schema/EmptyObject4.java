/*
 * Placeholder input-document value with constructor id 0 that cannot be sized or given a body:
 * getSize and writeBody both throw, and write hands the object to Serializer.serializeTo.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyObject4 implements InputDocumentWrapper {
    /**
     * Shared instance; the class holds no state, so one object serves every use.
     */
    public static final EmptyObject4 INSTANCE = new EmptyObject4();

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.notImplemented(stream, "stream");
    }
}
