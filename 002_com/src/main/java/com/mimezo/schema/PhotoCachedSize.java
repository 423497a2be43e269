/*
 * Immutable value holding a type string, a width, a height and a raw byte payload. writeBody emits
 * them in that fixed order: string, two 32-bit ints, then the byte array, and getSize mirrors the
 * same layout. write passes the object to Serializer.writeObject rather than calling writeBody
 * directly. equals and hashCode both work on the array's contents, so two instances with separate
 * but identical arrays count as equal and hash alike.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class PhotoCachedSize implements PhotoSizeType {
    public final byte[] bytes;
    public final int height;
    public static final ConstructorDescriptorD serializer;
    public final String type;
    public final int width;
    
    public PhotoCachedSize(final int width, final int height, final String type, final byte[] bytes) {
        super();
        // Only bytes is rejected when null; type is stored unchecked and handed straight to
        // writeString and getSize.
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.type = type;
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Field order here must match the order a reader consumes them; swapping width and height
        // would still parse but give transposed values.
        tlStream.writeString(this.type);
        tlStream.writeInt32(this.width);
        tlStream.writeInt32(this.height);
        tlStream.writeByteArray(this.bytes);
    }
    
    @Override
    public int getConstructorId() {
        return 35527382;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof PhotoCachedSize) {
            final PhotoCachedSize photoCachedSize = (PhotoCachedSize)o;
            if (Intrinsics.areEqual(this.type, photoCachedSize.type) && this.width == photoCachedSize.width && this.height == photoCachedSize.height) {
                // Arrays.equals compares element by element, so equality does not depend on array
                // identity.
                if (Arrays.equals(this.bytes, photoCachedSize.bytes)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public String getType() {
        return this.type;
    }
    
    static {
        serializer = new ConstructorDescriptorD(27);
    }
    
    @Override
    public int hashCode() {
        final Integer n = this.width;
        final Integer n2 = this.height;
        // Hashing the array contents keeps hashCode consistent with the content-based equals.
        final Integer n3 = Arrays.hashCode(this.bytes);
        return Objects.hash(this.type, n, n2, n3);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("PhotoCachedSize(type=").append(this.type).append(", w=").append(this.width).append(", h=").append(this.height).append(", bytes=");
        return ByteArrayFormatter.appendBytesAndClose(this.bytes, append, ')');
    }
    
    @Override
    public int getSize() {
        // Serialized strings and byte arrays carry a 1- or 4-byte length prefix and are padded to 4 bytes
        int length = Utf8Utils.utf8Length(this.type);
        // Example: type "m" has UTF-8 length 1, so 1 + 1 = 2, rest = 2, padding 2 gives 4, plus 12
        // gives 16.
        if (length < 254) {
            length++;
        }
        else {
            length += 4;
        }
        final int rest = length & 3;
        // The 12 covers width and height at 4 bytes each plus 4 more, the width of the 32-bit
        // value from getConstructorId.
        final int n = length + ((rest == 0) ? 0 : (4 - rest)) + 12;
        final byte[] bytes = this.bytes;
        int bytesSize = 0;
        // Since the constructor rejects a null array, this branch always runs for instances built
        // through it.
        if (bytes != null) {
            int bytesLength = bytes.length;
            if (bytesLength < 254) {
                bytesLength++;
            }
            else {
                bytesLength += 4;
            }
            // Example: 300 bytes exceeds 253, so 300 + 4 = 304, rest 0, no padding, and bytesSize
            // is 304.
            final int bytesRest = bytesLength & 3;
            if (bytesRest != 0) {
                bytesSize = 4 - bytesRest;
            }
            bytesSize += bytesLength;
        }
        return n + bytesSize;
    }
}
