/*
 * Singleton MessageAction reporting constructor id 0 that supports neither body serialization nor
 * sizing: writeBody throws the exception Serializer.writeNotSupported builds for the stream, and
 * getSize throws UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyObject implements MessageAction {
    public static final EmptyObject INSTANCE = new EmptyObject();

    @Override
    public final void writeBody(AbstractSerializedData stream) { throw Serializer.writeNotSupported(stream, "stream"); }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final int getSize() { throw new UnsupportedOperationException(); }
}
