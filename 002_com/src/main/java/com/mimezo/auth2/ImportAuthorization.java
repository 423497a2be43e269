/*
 * Mutable request pairing a 64-bit id with a byte array, written as an int64 then a
 * length-prefixed byte blob. Its reply is read through ObjectReader2.ZERO and cast to
 * AuthorizationObject. getSize follows the same layout plus 4 extra bytes. equals and hashCode
 * compare the array by content, not by identity.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class ImportAuthorization implements TlMethod {
    public static final ObjectReader FACTORY = new ObjectReader(22);
    public long id;
    public byte[] bytes;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
        stream.writeByteArray(this.bytes);
    }

    @Override
    public final int getConstructorId() {
        return -1518699091;
    }

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut; a null argument fails the instanceof test and yields
        // false.
        if (!(o instanceof ImportAuthorization)) {
            return false;
        }

        ImportAuthorization other = (ImportAuthorization) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Arrays.equals(this.bytes, other.bytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply decoded to anything other than an AuthorizationObject ends in ClassCastException
        // at this cast.
        return (AuthorizationObject) Serializer.readResult(ObjectReader2.ZERO, stream);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes id together with the array's content hash, which keeps hashCode
        // consistent with the Arrays.equals comparison.
        return Objects.hash(this.id, Arrays.hashCode(this.bytes));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportAuthorization(id=");
        sb.append(this.id);
        sb.append(", bytes=");
        return ByteArrayFormatter.appendBytesClosing(this.bytes, sb, ')');
    }

    @Override
    public final int getSize() {
        // The byte array has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int bytesSize = 0;
        byte[] bArr = this.bytes;
        if (bArr != null) {
            int length = bArr.length;
            int counter = length < 254 ? 1 : 4;
            int padding = (length + counter) & 3;
            int i = 4 - padding;
            if (padding == 0) {
                i = 0;
            }
            bytesSize = (length + counter) + i;
        }
        // A null array counts as zero bytes, and 12 is the 8-byte id plus 4. A 32-byte array takes
        // 32+1 = 33, padded by 3 to 36, for a total of 48.
        return bytesSize + 12;
    }
}
