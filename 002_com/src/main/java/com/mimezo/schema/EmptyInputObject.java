/*
 * Shared placeholder InputDialogPeer with no wire form. writeBody throws the exception built by
 * Serializer.unsupportedCall, getSize throws UnsupportedOperationException, and getConstructorId
 * reports 0, so code that serializes or sizes it must expect these throws.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class EmptyInputObject
implements InputDialogPeer {
    public static final EmptyInputObject INSTANCE = new EmptyInputObject();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        throw Serializer.unsupportedCall(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
