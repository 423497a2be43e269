/*
 * Wraps a single phone string, checked non-null in the constructor, and writes it as one TL string
 * after the constructor id. getSize applies the TL string rule to it and adds 4. Equality and hash
 * depend on phone alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputLoginPhone implements InputLogin {
    public static final TlObjectFactory2 DESERIALIZER = new TlObjectFactory2(5);

    /**
     * The field is final and checked non-null, so the null branch in getSize never applies to an
     * object built through this constructor.
     */
    public final String phone;

    public InputLoginPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.phone);
    }

    @Override
    public int getConstructorId() {
        return -867380383;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.InputLoginPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, ((com.mimezo.schema.InputLoginPhone) obj).phone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputLoginPhone(phone=" + this.phone + ')';
    }

    @Override
    public int getSize() {
        // TL string: length prefix and data, padded to four bytes
        int phoneSize = 0;
        String phone = this.phone;
        if (phone != null) {
            int length = Utf8Utils.utf8Length(phone);
            // An 11-byte phone gives 11 + 1 = 12, already a multiple of four, so the total is 4 +
            // 12 = 16; 254 bytes or more switch to the four-byte prefix.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                phoneSize = 4 - remainder;
            }
            phoneSize += length;
        }
        return 4 + phoneSize;
    }
}
