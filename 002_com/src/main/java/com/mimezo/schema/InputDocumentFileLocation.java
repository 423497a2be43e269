/*
 * Locates a document by id, access hash, a file reference byte array and a thumb size string,
 * written in that order after the constructor id. The constructor rejects a null fileReference or
 * thumbSize. Only fileReference can be replaced afterwards, since the other fields are final.
 * getSize prices the byte array and the string with the same length-prefix and padding rule.
 * equals compares the array by content and hashCode hashes that content, so two instances built
 * from equal bytes match.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class InputDocumentFileLocation implements InputChatPhoto {
    public static final ObjectReader DESERIALIZER = new ObjectReader(21);

    public final long id;

    public final long accessHash;

    /**
     * Not final, so it can be reassigned after construction; getSize counts a null reference as
     * zero bytes.
     */
    public byte[] fileReference;

    public final String thumbSize;

    public InputDocumentFileLocation(long id, long accessHash, String thumbSize, byte[] fileReference) {
        Intrinsics.checkNotNullParameter(fileReference, "fileReference");
        Intrinsics.checkNotNullParameter(thumbSize, "thumbSize");
        this.id = id;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
        this.thumbSize = thumbSize;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeByteArray(this.fileReference);
        stream.writeString(this.thumbSize);
    }

    @Override
    public int getConstructorId() {
        return -1160743548;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof com.mimezo.schema.InputDocumentFileLocation)) {
            return false;
        }
        if (!(this.id == ((com.mimezo.schema.InputDocumentFileLocation) obj).id)) {
            return false;
        }
        if (!(this.accessHash == ((com.mimezo.schema.InputDocumentFileLocation) obj).accessHash)) {
            return false;
        }
        // Compares array contents, not references, so separate arrays holding the same bytes are
        // equal.
        if (!Arrays.equals(this.fileReference, ((com.mimezo.schema.InputDocumentFileLocation) obj).fileReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbSize, ((com.mimezo.schema.InputDocumentFileLocation) obj).thumbSize)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based array check in equals.
        return Objects.hash(this.id, this.accessHash, Arrays.hashCode(this.fileReference), this.thumbSize);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InputDocumentFileLocation(id=");
        builder.append(this.id);
        builder.append(", accessHash=");
        builder.append(this.accessHash);
        builder.append(", fileReference=");
        ByteArrayFormatter.appendBytes(this.fileReference, builder, ", thumbSize=");
        builder.append(this.thumbSize);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int getSize() {
        // TL byte strings: length prefix and data, padded to four bytes
        byte[] fileReference = this.fileReference;
        int referenceSize;
        if (fileReference == null) {
            referenceSize = 0;
        } else {
            int length = fileReference.length;
            // Example: a 10-byte reference takes 10 + 1 = 11, padded to 12; a 300-byte reference
            // takes 304 with no padding.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            referenceSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // constructor id, id and access hash
        int size = 20 + referenceSize;
        int thumbSizeSize = 0;
        String thumbSize = this.thumbSize;
        if (thumbSize != null) {
            int length = Utf8Utils.utf8Length(thumbSize);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                thumbSizeSize = 4 - remainder;
            }
            thumbSizeSize += length;
        }
        // With thumbSize "x" (1 + 1 = 2, padded to 4), the example totals 36.
        return size + thumbSizeSize;
    }
}
