/*
 * A SentCodeType variant with one int length. writeBody writes it as an int32, and getSize is
 * fixed at 8, for the constructor id plus that int.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SentCodeTypeCall implements SentCodeType {
    public static final ApiObjectFactory CONSTRUCTOR = new ApiObjectFactory(21);

    public int length;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SentCodeTypeCall) && this.length == ((SentCodeTypeCall) other).length;
    }

    @Override
    public int hashCode() {
        // Uses length directly as the hash, matching equals, which looks at nothing else.
        return this.length;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("SentCodeTypeCall(length="), this.length, ')');
    }

    @Override
    public int getConstructorId() {
        return 1398007207;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.length);
    }

    @Override
    public int getSize() {
        // Always 8: the constructor id plus the int32 length, regardless of its value.
        return 8;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
