/*
 * Request that asks for a document by a SHA-256 byte array, a size and a MIME type string, written
 * in that order. The leading int id of the reply picks one of two results: a full document read by
 * ObjectFactory4.readContainer, or a DocumentEmpty built from a single long. Because sha256 is an
 * array, equals and hashCode compare and hash its contents through Arrays rather than by
 * reference.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class GetDocumentByHash implements com.mimezo.tl2.TlMethod {
    public static final TlObjectReader creator = new TlObjectReader(7);

    public String mimeType;

    public byte[] sha256;
    public int size;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // getSize below sizes this array and mimeType as length-prefixed, padded values with the
        // int between them, so this write order must stay as it is.
        stream.writeByteArray(this.sha256);
        stream.writeInt32(this.size);
        stream.writeString(this.mimeType);
    }

    @Override
    public final int getConstructorId() {
        return 864953444;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GetDocumentByHash)) {
            return false;
        }
        GetDocumentByHash getDocumentByHash = (GetDocumentByHash) obj;
        // Comparison is by contents, so two requests holding distinct arrays with the same bytes
        // are equal.
        return Arrays.equals(this.sha256, getDocumentByHash.sha256) && this.size == getDocumentByHash.size && Intrinsics.areEqual(this.mimeType, getDocumentByHash.mimeType);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws com.mimezo.tl2.UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        if (constructor == 512177195) {
            return ObjectFactory4.readContainer(stream);
        }
        if (constructor == 922273905) {
            // In the empty-document case the only payload is one 64-bit value, which goes straight
            // to the DocumentEmpty constructor.
            return new DocumentEmpty(stream.readInt64(true));
        }
        throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Hashing the array's content keeps hashCode consistent with the content-based equals.
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.sha256)), Integer.valueOf(this.size), this.mimeType);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetDocumentByHash(sha256=");
        com.mimezo.format.ByteArrayFormatter.appendByteArray(this.sha256, builder, ", size=");
        return com.mimezo.tl.helper.Serializer.appendStringAndClose(builder.append(this.size).append(", mimeType="), this.mimeType, ')');
    }

    @Override
    public final int getSize() {
        // length prefix is 1 byte below 254, else 4 bytes; the field is padded to a multiple of 4
        int length = this.sha256.length;
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // For a 32-byte array: 32 + 1 = 33, 33 & 3 = 1, so padding is 3 and the field takes 36.
        // Adding 8 for the int size and for 4 bytes outside writeBody gives 44.
        int size = length + (remainder == 0 ? 0 : 4 - remainder) + 8;
        int mimeTypeLength = com.mimezo.homecountry.Utf8Utils.utf8Length(this.mimeType);
        if (mimeTypeLength < 254) {
            mimeTypeLength++;
        } else {
            mimeTypeLength += 4;
        }
        int mimeTypeRemainder = mimeTypeLength & 3;
        // mimeType is sized by its UTF-8 byte count, not its char count. For example, a 10-byte
        // type becomes 11, padded to 12, giving 56 together with the example above.
        return mimeTypeLength + (mimeTypeRemainder != 0 ? 4 - mimeTypeRemainder : 0) + size;
    }
}
