/*
 * Singleton privacy-rule value with constructor id zero that can be neither encoded nor measured:
 * writeBody always throws the exception built by Serializer.missingArgument, and getSize always
 * throws UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class EmptyValue3 implements InputPrivacyRule {
    public static final EmptyValue3 INSTANCE = new EmptyValue3();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        throw Serializer.missingArgument(tlStream, "stream");
    }

    @Override
    public int getConstructorId() {
        return 0;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public int getSize() {
        throw new UnsupportedOperationException();
    }
}
