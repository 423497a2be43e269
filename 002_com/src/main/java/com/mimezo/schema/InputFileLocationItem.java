/*
 * Identifies a stored file by volume id, local id, secret and a file-reference byte array, and
 * writes them in that order after the boxed constructor id that write adds. equals and hashCode
 * compare the byte array by content, and getSize mirrors the padded byte-array encoding.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class InputFileLocationItem implements InputChatPhoto {
    public static final ObjectReader FACTORY = new ObjectReader(25);

    public final long volumeId;
    public final int localId;
    public final long secret;
    public byte[] fileReference;

    public InputFileLocationItem(long volumeId, int localId, long secret, byte[] fileReference) {
        // fileReference must be non-null here, although the field is not final and can be replaced
        // afterwards.
        Intrinsics.checkNotNullParameter(fileReference, "fileReference");
        this.volumeId = volumeId;
        this.localId = localId;
        this.secret = secret;
        this.fileReference = fileReference;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(volumeId);
        stream.writeInt32(localId);
        stream.writeInt64(secret);
        stream.writeByteArray(fileReference);
    }

    @Override
    public int getConstructorId() {
        return -539317279;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof InputFileLocationItem) {
            InputFileLocationItem that = (InputFileLocationItem) other;
            return this.volumeId == that.volumeId &&
                   this.localId == that.localId &&
                   this.secret == that.secret &&
                   Arrays.equals(this.fileReference, that.fileReference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(volumeId, localId, secret, Arrays.hashCode(fileReference));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputFileLocationItem(volumeId=").append(volumeId);
        sb.append(", localId=").append(localId);
        sb.append(", secret=").append(secret);
        sb.append(", fileReference=");
        return ByteArrayFormatter.endWithBytes(fileReference, sb, ')');
    }

    @Override
    public int getSize() {
        int size = 0;
        if (fileReference != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int len = fileReference.length;
            if (len < 254) {
                len = len + 1;
            } else {
                len = len + 4;
            }
            // A 5-byte reference becomes 6 with its length byte and pads to 8; a 254-byte one
            // becomes 258 and pads to 260.
            size = (len % 4 == 0) ? len : len + (4 - len % 4);
        }
        // 24 is the 4-byte constructor id plus 8 for volumeId, 4 for localId and 8 for secret, so
        // the 5-byte example totals 32.
        return size + 24;
    }
}
