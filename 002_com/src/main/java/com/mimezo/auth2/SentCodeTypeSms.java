/*
 * Holds a single 32-bit length and writes it as the whole body. ObjectReader2 reads this
 * constructor id back with one readInt32, so the two must keep the same layout. hashCode is the
 * length itself, which matches equals comparing only that field.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class SentCodeTypeSms implements SentCodeType {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(24);
    public int length;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.length);
    }

    @Override
    public final int getConstructorId() {
        return -1073693790;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SentCodeTypeSms)) {
            return false;
        }
        if (this.length != ((SentCodeTypeSms)object).length) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.length;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SentCodeTypeSms(length=");
        stringBuilder.append(this.length);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        // 4 bytes for the length plus the 4 bytes every getSize in these classes adds beyond the
        // body.
        return 8;
    }
}
