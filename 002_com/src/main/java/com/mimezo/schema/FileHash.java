/*
 * Hash of one byte range of a file: offset and limit as 32-bit ints, then the hash as a
 * length-prefixed byte array. equals compares the array by content and hashCode uses
 * Arrays.hashCode, so two instances holding equal bytes in distinct arrays are equal and hash
 * alike.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

import java.util.Arrays;

public final class FileHash implements TlSerializable, TlObject {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(14);
    public byte[] hash;
    public int limit;
    public int offset;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.offset);
        stream.writeInt32(this.limit);
        stream.writeByteArray(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 1648543603;
    }

    @Override
    public final boolean equals(Object obj) {
        // No identity shortcut is taken; a null or non-FileHash argument gives false.
        if (!(obj instanceof FileHash)) {
            return false;
        }
        FileHash fileHash = (FileHash) obj;
        return this.offset == fileHash.offset && this.limit == fileHash.limit && Arrays.equals(this.hash, fileHash.hash);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.offset), Integer.valueOf(this.limit), Integer.valueOf(Arrays.hashCode(this.hash)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileHash(offset=");
        sb.append(this.offset);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", hash=");
        return ByteArrayFormatter.appendBytes(this.hash, sb, ')');
    }

    @Override
    public final int getSize() {
        byte[] hash = this.hash;
        int i = 0;
        if (hash != null) {
            // bytes: length prefix, then padding to 4 bytes
            int length = hash.length;
            // Example: a 32-byte hash becomes 33 with its prefix and 36 after 3 padding bytes, for
            // 48 in total; a 300-byte hash takes a 4-byte prefix, giving 304, which is already
            // aligned.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int i2 = length & 3;
            if (i2 != 0) {
                i = 4 - i2;
            }
            i += length;
        }
        // 12 covers the constructor id, offset and limit; a null hash adds nothing.
        return 12 + i;
    }
}
