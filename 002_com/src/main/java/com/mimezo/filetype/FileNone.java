/*
 * Placeholder file type with constructor id 0 that cannot be serialized. writeBody throws the
 * exception built by Serializer.throwMissingField, and getSize throws
 * UnsupportedOperationException.
 */
package com.mimezo.filetype;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class FileNone implements FileType {
    public static final FileNone INSTANCE = new FileNone();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The helper returns an exception and this line throws it, so the method never completes
        // normally.
        throw Serializer.throwMissingField(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
