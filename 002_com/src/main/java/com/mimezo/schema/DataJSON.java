/*
 * Wraps one string and writes it as the whole body with stream.writeString. The main constructor
 * rejects null and the no-argument one uses an empty string. getSize predicts the encoded length
 * from the UTF-8 byte count plus the length prefix and padding.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class DataJSON implements TlSerializable, TlObject {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(14);
    public String data;

    public DataJSON(String data) {
        // Null is rejected only here; the field is public and can still be reassigned later.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.data);
    }

    @Override
    public final int getConstructorId() {
        return 2104790276;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DataJSON)) {
            return false;
        }

        return Intrinsics.areEqual(this.data, ((DataJSON) other).data);
    }

    @Override
    public final int hashCode() {
        // Dereferences data directly, so data must be non-null when hashing.
        return this.data.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataJSON(data=");
        return Serializer.appendValue(sb, this.data, ')');
    }

    @Override
    public final int getSize() {
        String str = this.data;
        int bodySize = 0;
        if (str != null) {
            // Counts UTF-8 bytes, not Java chars, because the string is written as bytes.
            int length = Utf8Utils.utf8Length(str);
            // length prefix is 1 byte below 254, else 4 bytes; the whole is padded to 4 bytes
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                bodySize = 4 - remainder;
            }
            bodySize += length;
        }
        // Example: data "{}" is 2 bytes, so 2+1 = 3, remainder 3 pads 1, the body is 4 and the
        // total is 8. A 300-byte string gives 304, which is already aligned, so the total is 308.
        return 4 + bodySize;
    }

    public DataJSON() {
        // Empty string: 0+1 = 1, padded by 3 to 4, giving a size of 8.
        this("");
    }
}
