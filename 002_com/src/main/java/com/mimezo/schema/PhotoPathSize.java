/*
 * Carries a type string and a raw byte array, written in that order, and works out their exact
 * encoded length in getSize. Each field takes a 1-byte length prefix below 254 bytes and a 4-byte
 * prefix otherwise, and is then rounded up to a multiple of 4. The string is measured in UTF-8
 * bytes, not chars. equals and hashCode compare the bytes by content.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class PhotoPathSize implements PhotoSizeType {
    public static final ObjectFactory2 FACTORY = new ObjectFactory2(0);
    public String type;

    public byte[] bytes;

    @Override
    public void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(type);
        stream.writeByteArray(bytes);
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PhotoPathSize(type=").append(type).append(", bytes=");
        return ByteArrayFormatter.appendBytesAndClose(bytes, builder, ')');
    }

    @Override
    public int getSize() {
        // Each field: length prefix (1 or 4 bytes) plus data, padded to a multiple of 4
        int typeLength = Utf8Utils.utf8Length(type);
        // The threshold uses UTF-8 bytes, so a type with non-ASCII chars can be longer than its
        // char count.
        int typeSize = typeLength < 254 ? typeLength + 1 : typeLength + 4;
        int typeRemainder = typeSize & 3;
        // The trailing 4 is a fixed amount beyond the two fields. Example: type "x" is 1 byte, 2
        // with its prefix, padded to 4, plus 4 makes 8.
        int size = typeSize + (typeRemainder != 0 ? 4 - typeRemainder : 0) + 4;
        int bytesSize = bytes.length < 254 ? bytes.length + 1 : bytes.length + 4;
        int bytesRemainder = bytesSize & 3;
        // Example: 10 bytes become 11 with the prefix, remainder 3, so one padding byte brings it
        // to 12; together with type "x" the total is 20.
        return bytesSize + (bytesRemainder != 0 ? 4 - bytesRemainder : 0) + size;
    }

    @Override
    public int getConstructorId() {
        return -668906175;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof PhotoPathSize) {
            return kotlin.jvm.internal.Intrinsics.areEqual(type, ((PhotoPathSize) other).type) && Arrays.equals(bytes, ((PhotoPathSize) other).bytes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, Arrays.hashCode(bytes));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
