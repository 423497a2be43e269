/*
 * Shared marker instance reporting constructor id 0 that cannot produce a body or size. writeBody
 * and getSize both throw, and write passes the object to Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

/** Placeholder instance that has no serialized form. */
public final class NullTypeMarker implements InputPeerTypeMarker {

    public static final NullTypeMarker INSTANCE = new NullTypeMarker();

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Throws the exception that Serializer.unsupported builds instead of writing anything.
        throw Serializer.unsupported(stream, "stream");
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
