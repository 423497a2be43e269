package com.mimezo.schema;

import com.mimezo.stream.TlStream;
import com.mimezo.tl.helper.Serializer;

/**
 * Placeholder with constructor id 0 that cannot be serialized.
 */
public final class EmptySponsoredMessageType implements SponsoredMessageType {
    public static final EmptySponsoredMessageType INSTANCE = new EmptySponsoredMessageType();

    @Override
    public void writeBody(TlStream stream) {
       throw Serializer.unsupported(stream, "stream");
    }

    @Override
    public int getSize() {
       throw new UnsupportedOperationException();
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(TlStream stream) {
        Serializer.writeObject(this, stream);
    }
}
