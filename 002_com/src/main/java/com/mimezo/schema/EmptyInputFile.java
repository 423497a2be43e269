/*
 * Placeholder InputFile singleton with constructor id 0 that also accepts values through
 * ValueSetter and discards them; its body and size cannot be produced.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyInputFile implements InputFile, ValueSetter {
    public static final EmptyInputFile INSTANCE = new EmptyInputFile();

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        // Body writing always throws, using the exception built by Serializer.unsupportedWrite.
        throw Serializer.unsupportedWrite(aOut, "stream");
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
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final void setStringValue(String str) {
        // Null is rejected, but any other string is simply dropped, like the int and long setters
        // below.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    @Override
    public final void setIntValue(int i) {
    }

    @Override
    public final void setLongValue(long j) {
    }
}
