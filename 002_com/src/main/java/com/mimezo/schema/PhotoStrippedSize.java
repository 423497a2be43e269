/*
 * Holds a type string and a raw byte array in final fields. writeBody writes one string followed
 * by one byte array, and getSize computes the size of that layout. equals and hashCode go by the
 * array's contents through Arrays.equals and Arrays.hashCode, so two instances built from
 * different arrays holding the same bytes are equal and hash alike.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.format.ByteArrayFormatter;

public final class PhotoStrippedSize implements PhotoSizeType {
    public static final ObjectFactory2 TYPE_INFO = new ObjectFactory2(4);

    public final String type;
    public final byte[] bytes;

    public PhotoStrippedSize(String type, byte[] bytes) {
        // Only bytes is checked for null, so type may be null.
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.type = type;
        this.bytes = bytes;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.type);
        stream.writeByteArray(this.bytes);
    }

    public final byte[] getBytes() {
        // Returns the stored array itself, so changing its contents changes what equals, hashCode,
        // getSize and writeBody see.
        return this.bytes;
    }

    @Override
    public int getConstructorId() {
        return -525288402;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PhotoStrippedSize) {
            return Objects.equals(this.type, ((PhotoStrippedSize)other).type) && Arrays.equals(this.bytes, ((PhotoStrippedSize)other).bytes);
        } else {
            return false;
        }
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Hashes the array's contents rather than its identity, which matches the Arrays.equals
        // comparison above.
        return Objects.hash(new Object[]{this.type, Arrays.hashCode(this.bytes)});
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ByteArrayFormatter.appendAndBuild(this.bytes, (new StringBuilder("PhotoStrippedSize(type=")).append(this.type).append(", bytes="), ')');
    }

    // length-prefixed fields, each padded to a multiple of 4 bytes
    @Override
    public int getSize() {
        int typeLength = Utf8Utils.utf8Length(this.type);
        // One prefix byte below 254 and four otherwise, then rounded up to a multiple of 4. For
        // example, a 1-byte type becomes 2, which pads to 4.
        if (typeLength < 254) {
            typeLength++;
        } else {
            typeLength += 4;
        }

        int rest = typeLength & 3;
        // The trailing 4 bytes are extra to the fields that writeBody writes.
        int size = typeLength + (rest == 0 ? 0 : 4 - rest) + 4;
        byte[] bytes = this.bytes;
        int bytesSize = 0;
        // A null array adds nothing.
        if (bytes != null) {
            int length = bytes.length;
            // Byte arrays follow the same prefix rule. A 300-byte array becomes 304, and 304 & 3 =
            // 0, so no padding is added.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int bytesRest = length & 3;
            if (bytesRest != 0) {
                bytesSize = 4 - bytesRest;
            }
            bytesSize += length;
        }

        return size + bytesSize;
    }
}
