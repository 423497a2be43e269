/*
 * A single shared instance of an input-chat type with constructor id 0 that cannot be serialized:
 * writeBody throws the error returned by Serializer.nullParameterError for any stream, and getSize
 * throws UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyInputChat
    implements InputChatBase {

    public static final EmptyInputChat INSTANCE = new EmptyInputChat();

    @Override
    public final void writeBody(AbstractSerializedData stream) {

        throw Serializer.nullParameterError(stream, "stream");
    }


    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }
}
