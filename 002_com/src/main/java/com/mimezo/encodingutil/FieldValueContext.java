package com.mimezo.encodingutil;

import com.mimezo.encoding.EncodingException;
import com.mimezo.encoding.FieldDescriptor;
import com.mimezo.encoding.PrimitiveSink;
import com.mimezo.encoding2.ObjectWriter;

import java.io.IOException;

/**
 * The context a ValueEncoder writes its one value into: the value goes to the writer under the
 * field the writer set before the call. A second value for the same field fails.
 */
public final class FieldValueContext implements PrimitiveSink {
    public final ObjectWriter writer;

    public final int kind;

    public boolean encoded;

    public FieldDescriptor field;

    public boolean skipDefault;

    public FieldValueContext(ObjectWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    private void checkNotEncoded() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public PrimitiveSink addBoolean(boolean value) throws IOException {
        checkNotEncoded();
        writer.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public PrimitiveSink addString(String value) throws IOException {
        checkNotEncoded();
        writer.encodeValue(field, value, skipDefault);
        return this;
    }
}
