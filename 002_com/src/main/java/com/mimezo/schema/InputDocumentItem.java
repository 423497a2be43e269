/*
 * Models a document reference made of two longs and a byte array, and writes them in that order
 * with the array as length-prefixed bytes. getSize counts 20 fixed bytes plus the padded length of
 * the array. equals and hashCode compare the array by its contents, so two separate arrays holding
 * the same bytes count as equal.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

public final class InputDocumentItem implements com.mimezo.schema.InputDocument, InputDocumentBase {
    public static final ObjectReader FACTORY = new ObjectReader(22);
    public long id;
    public long accessHash;
    public byte[] fileReference;

    /**
     * fileReference must be non-null; the constructor and setFileReference both reject null with
     * Kotlin's parameter check.
     */
    public InputDocumentItem(long id, long accessHash, byte[] fileReference) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileReference, "fileReference");
        this.id = id;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
    }

    /**
     * The no-argument form gives zeros for both longs and an empty array, which getSize counts as
     * 1 prefix byte plus 3 of padding, for 24 bytes in all.
     */
    public InputDocumentItem() {
        this(0L, 0L, new byte[0]);
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // id, accessHash and then the array, with no flags word: every field is always written.
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeByteArray(this.fileReference);
    }

    public final void setFileReference(byte[] fileReference) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileReference, "<set-?>");
        this.fileReference = fileReference;
    }

    @Override
    public final int getConstructorId() {
        return 448771445;
    }

    @Override
    public final boolean equals(Object object) {
        // Compares by value: the two longs with == and the arrays element by element, so array
        // identity does not matter.
        if (object instanceof InputDocumentItem) {
            long id = this.id;
            InputDocumentItem inputDocumentItem = (InputDocumentItem) object;
            return id == inputDocumentItem.id && this.accessHash == inputDocumentItem.accessHash && Arrays.equals(this.fileReference, inputDocumentItem.fileReference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the array by content through Arrays.hashCode, which keeps the hash consistent
        // with the Arrays.equals test in equals; the two longs are boxed for Objects.hash.
        return Objects.hash(this.id, this.accessHash, Arrays.hashCode(this.fileReference));
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputDocumentItem(id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", fileReference=");
        return com.mimezo.format.ByteArrayFormatter.appendBytesAndChar(this.fileReference, sb, ')');
    }

    @Override
    public final int getSize() {
        int fileReferenceSize;
        byte[] bytes = this.fileReference;
        if (bytes != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int length = bytes.length;
            // Arrays under 254 bytes take a 1-byte prefix, longer ones take 4, and the total is
            // then padded to a multiple of 4. Example: 10 bytes become 11, remainder 3, so 1 byte
            // of padding gives 12.
            if (length < 254) {
                ++length;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            int padding = remainder == 0 ? 0 : 4 - remainder;
            fileReferenceSize = length + padding;
        } else {
            fileReferenceSize = 0;
        }
        // 20 is the two 8-byte longs plus 4 more bytes for the object; the 10-byte example above
        // gives 32 in total.
        return 20 + fileReferenceSize;
    }
}
