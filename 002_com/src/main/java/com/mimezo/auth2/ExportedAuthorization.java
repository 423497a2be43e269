/*
 * Pairs a 64-bit id with a byte array and writes them in that order. Equality and hashing compare
 * the array by content, and getSize predicts the encoded length of the array, including its length
 * prefix and padding.
 */
package com.mimezo.auth2;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

import java.util.Arrays;

public final class ExportedAuthorization implements TlSerializable, TlObject {
    public static final ObjectReader FACTORY = new ObjectReader(18);
    public long id;
    /**
     * Compared and hashed by content; getSize counts a null array as zero bytes.
     */
    public byte[] bytes;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.id);
        tlStream.writeByteArray(this.bytes);
    }

    @Override
    public final int getConstructorId() {
        return -1271602504;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object instanceof ExportedAuthorization) {
            long id = this.id;
            ExportedAuthorization exportedAuthorization = (ExportedAuthorization)object;
            result = id == exportedAuthorization.id && Arrays.equals(this.bytes, exportedAuthorization.bytes);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents rather than its identity, which matches the Arrays.equals
        // test in equals.
        return Objects.hash(this.id, Arrays.hashCode(this.bytes));
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ExportedAuthorization(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", bytes=");
        return ByteArrayFormatter.appendBytes(this.bytes, stringBuilder, ')');
    }

    @Override
    public final int getSize() {
        byte[] bytes = this.bytes;
        int padding = 0;
        int size = 0;
        if (bytes != null) {
            int length = bytes.length;
            // An array under 254 bytes takes a 1-byte length prefix and a longer one takes 4, then
            // the total is padded up to a multiple of 4. Example: 10 bytes become 11, the
            // remainder is 3 and the padding 1, giving 12; 256 bytes become 260 with no padding.
            size = length < 254 ? length + 1 : length + 4;
            int remainder = size & 3;
            if (remainder != 0) {
                padding = 4 - remainder;
            }
            size = size + padding;
        }
        // The 12 is the 8-byte id plus the 4 bytes every getSize in these classes adds beyond the
        // body, so a 10-byte array gives 24 in all and a null array gives 12.
        return size + 12;
    }
}
