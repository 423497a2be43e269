/*
 * Holds one 32-bit length as its entire body, in the same layout as SentCodeTypeSms under a
 * different constructor id. ObjectReader2 rebuilds it from that id with a single readInt32, and
 * equality and hashing depend only on the length.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class SentCodeTypeWhatsApp
implements SentCodeType {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(25);
    public int length;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.length);
    }

    @Override
    public final int getConstructorId() {
        return 1925660820;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SentCodeTypeWhatsApp)) {
            return false;
        }
        if (this.length != ((SentCodeTypeWhatsApp)object).length) {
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
        StringBuilder stringBuilder = new StringBuilder("SentCodeTypeWhatsApp(length=");
        stringBuilder.append(this.length);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        // 4 bytes for the length plus the 4 bytes every getSize in these classes adds beyond the
        // body, the same total as SentCodeTypeSms.
        return 8;
    }
}
