/*
 * Single shared INSTANCE with constructor id 0 whose body and size cannot be produced. writeBody
 * throws what Serializer.unsupportedOperation builds, and getSize throws
 * UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputNotifyPeerPlaceholder implements InputNotifyPeer {

    public static final InputNotifyPeerPlaceholder INSTANCE = new InputNotifyPeerPlaceholder();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        throw Serializer.unsupportedOperation(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeBoxed(this, tlStream);
    }

    @Override
    public final int getSize() {
        throw new UnsupportedOperationException();
    }
}
