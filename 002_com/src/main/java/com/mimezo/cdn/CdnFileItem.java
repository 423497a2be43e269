/*
 * Wraps one chunk of file data, held in a NativeByteBuffer, as a serializable TL payload.
 * writeBody emits the buffer as a length-prefixed byte string, and getSize predicts that padded
 * length plus 4. The object also takes connection events: onConnectionChanged sets disableFree,
 * and onReady releases the buffer and drops it unless disableFree is set. A caller that must keep
 * the data past onReady therefore has to call onConnectionChanged(true) first.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.ConnectionListener;

import java.util.Objects;

public final class CdnFileItem implements CdnFile, ConnectionListener {
        public static final TlObjectFactory factory = new TlObjectFactory(0);

    /**
     * Owned by this object once assigned. After onReady releases it and sets it to null, writeBody
     * fails its null check and getSize returns 4.
     */
    public NativeByteBuffer bytes;

        public boolean disableFree;

    @Override
    public final int getConstructorId() {
        return -1449145777;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        NativeByteBuffer bytes = this.bytes;
        // Fails if onReady has already freed the buffer or if it was never set.
        Intrinsics.checkNotNull(bytes);
        stream.writeBuffer(bytes);
    }

            @Override
            public final void onReady() {
                if (!disableFree) {
                    if (bytes != null) {
                        bytes.release();
                    }

                    // Cleared even when already null, so a second onReady call never releases the
                    // same buffer twice.
                    bytes = null;
                }
            }


            @Override
            public final void onConnectionChanged(boolean disabled) {
                disableFree = disabled;
            }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CdnFileItem) {
            NativeByteBuffer bytes = this.bytes;
            NativeByteBuffer otherBytes = ((CdnFileItem) o).bytes;
            // The same wrapper, or both null, counts as equal. Otherwise equality goes by the
            // wrapped buffer field, so distinct wrappers over equal buffers still match.
            if (bytes == otherBytes) {
                return true;
            }
            if (bytes != null && otherBytes != null) {
                return Intrinsics.areEqual(bytes.buffer, otherBytes.buffer);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NativeByteBuffer bytes = this.bytes;
        // A null buffer hashes as 0, which makes Objects.hash return 31.
        return Objects.hash(bytes == null ? 0 : bytes.buffer.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.schema.ToStringAndHash.appendAndClose(new StringBuilder("CdnFileItem(bytes=").append(bytes).append(", disableFree="),
                disableFree, ')');
    }

    @Override
    public final int getSize() {
        NativeByteBuffer bytes = this.bytes;
        int size = 0;
        if (bytes != null) {
            // Length prefix is 1 byte below 254, else 4; the whole is padded to a multiple of 4
            int length = bytes.buffer.limit();
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 10-byte buffer becomes 11 with its prefix, remainder 3, so 1 padding byte
            // gives 12 and getSize returns 16. A 300-byte buffer becomes 304, which is already
            // aligned, and getSize returns 308.
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        // The extra 4 comes on top of what writeBody emits; a missing buffer counts as 0.
        return 4 + size;
    }
}
