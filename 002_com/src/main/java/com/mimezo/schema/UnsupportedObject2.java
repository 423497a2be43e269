/*
 * A singleton placeholder that cannot be serialized: getSize throws UnsupportedOperationException,
 * and writeBody throws the exception built by Serializer.unsupportedWrite. Its constructor id is
 * 0, and equality is Object identity.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UnsupportedObject2 implements UpdateMarker {
    public static final UnsupportedObject2 INSTANCE = new UnsupportedObject2();

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        throw new UnsupportedOperationException();
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedWrite(stream, "stream");
    }

    @Override public final int getConstructorId() { return 0; }
}
