/*
 * Identifies a photo by a 64-bit id, a 64-bit access hash and a file reference byte array, which
 * writeBody writes in that order. The no-argument constructor starts with zeros and an empty
 * array, and setFileReference rejects null. getSize measures the two longs plus the
 * length-prefixed, padded array, and equals and hashCode treat the array by content.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import java.util.Objects;

import java.util.Arrays;

public final class InputPhotoItem implements InputDocumentWrapper, InputPhoto, InputPhotoBase {

    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(11);
    public long id;
    public long accessHash;
    public byte[] fileReference;

    public InputPhotoItem(long id, long accessHash, byte[] fileReference) {
        this.id = id;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
    }

    public InputPhotoItem() {
        // Defaults to zero ids and a zero-length fileReference, which getSize counts as 4 bytes: 1
        // length byte plus 3 padding bytes.
        this(0L, 0L, new byte[0]);
    }

    public final void setFileReference(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "<set-?>");
        fileReference = array;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(id);
        stream.writeInt64(accessHash);
        stream.writeByteArray(fileReference);
    }

    @Override
    public final int getConstructorId() {
        return 1001634122;
    }

    @Override
    public final boolean equals(final Object o) {
        // fileReference is compared by content with Arrays.equals, and hashCode uses
        // Arrays.hashCode to stay consistent with it.
        return o instanceof InputPhotoItem
                && id == ((InputPhotoItem) o).id
                && accessHash == ((InputPhotoItem) o).accessHash
                && Arrays.equals(fileReference, ((InputPhotoItem) o).fileReference);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, accessHash, Arrays.hashCode(fileReference));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputPhotoItem(id=");
        sb.append(id);
        sb.append(", accessHash=");
        sb.append(accessHash);
        sb.append(", fileReference=");
        return ByteArrayFormatter.finishWithBytes(fileReference, sb, ')');
    }

    @Override
    public final int getSize() {
        byte[] array = fileReference;
        int result = 0;
        if (array != null) {
            // length prefix, padded to a multiple of 4
            int n;
            if ((n = array.length) < 254) {
                ++n;
            } else {
                n += 4;
            }
            final int n2 = n & 3;
            int n3 = n;
            result = 0;
            if (n2 != 0) {
                n3 = n + (4 - n2);
            }
            result = n3;
        }
        // The 20 covers id (8), accessHash (8) and the 4-byte base. Example: a 32-byte reference
        // gives 33, 33 & 3 = 1, so it is padded by 3 to 36 and the total is 56. A null reference
        // adds nothing.
        return 20 + result;
    }

}
