/*
 * Empty SponsoredMessageType kept as one shared INSTANCE with constructor id 0. Both writeBody and
 * getSize throw rather than returning data, so any code sizing or writing its body fails.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptySponsoredMessageType implements SponsoredMessageType {
    public static final EmptySponsoredMessageType INSTANCE = new EmptySponsoredMessageType();

    @Override
    public void writeBody(AbstractSerializedData stream) {
       // The exception comes from Serializer.unsupported and is thrown at once.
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
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
