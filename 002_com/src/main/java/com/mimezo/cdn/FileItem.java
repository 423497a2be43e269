/*
 * Holds a fetched file part: a FileType object, an int mtime and the data in a NativeByteBuffer,
 * serialized in that order. Like CdnFileItem, it owns the native buffer and frees it in onReady
 * unless onConnectionChanged(true) has set disableFree, so writeBody works only while the buffer
 * is still held. getSize adds the type's own size, 8 for mtime plus the fixed extra, and the
 * padded byte string.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.filetype.FileType;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.ConnectionListener;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class FileItem implements FileResult, ConnectionListener {
        public static final TlObjectFactory factory = new TlObjectFactory(3);

    public final FileType type;

    public final int mtime;

    public NativeByteBuffer bytes;

        public boolean disableFree;

        /**
         * disableFree starts false, so the buffer is released on the first onReady unless
         * onConnectionChanged(true) runs before it.
         */
        public FileItem(FileType type, int mtime, NativeByteBuffer bytes) {
            this.type = type;
            this.mtime = mtime;
            this.bytes = bytes;
            this.disableFree = false;
        }

    @Override
    public final int getConstructorId() {
        return 157948117;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The type serializes itself before mtime and the data, and this order must stay
                // in step with getSize.
                this.type.write(stream);
                stream.writeInt32(this.mtime);
                NativeByteBuffer bytes = this.bytes;
                // Fails if onReady has already released the buffer.
                Intrinsics.checkNotNull(bytes);
                stream.writeBuffer(bytes);
            }

            @Override
            public final void onReady() {
                if (!disableFree) {
                    if (bytes != null) {
                        bytes.release();
                    }

                    // Nulling the field after release stops a repeated onReady from releasing the
                    // buffer twice.
                    bytes = null;
                }
            }


            @Override
            public final void onConnectionChanged(boolean disabled) {
                disableFree = disabled;
            }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FileItem) {
            FileItem other = (FileItem) o;
            FileType otherType = other.type;
            if (Intrinsics.areEqual(this.type, otherType) && mtime == other.mtime) {
                NativeByteBuffer bytes = this.bytes;
                NativeByteBuffer otherBytes = other.bytes;
                // Buffers match when they are the same wrapper (including both null), or when both
                // are present with equal wrapped buffer fields. type and mtime must match as well.
                if (bytes == otherBytes ? true
                        : bytes != null && otherBytes != null ? Intrinsics.areEqual(bytes.buffer, otherBytes.buffer) : false) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer mtimeValue = mtime;
        NativeByteBuffer bytes = this.bytes;
        // A null buffer contributes 0 to the hash.
        Integer bytesHash = bytes == null ? 0 : bytes.buffer.hashCode();
        return Objects.hash(type, mtimeValue, bytesHash);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.schema.ToStringAndHash.appendAndClose(new StringBuilder("FileItem(type=").append(type).append(", mtime=").append(mtime)
                .append(", bytes=").append(bytes).append(", disableFree="), disableFree, ')');
    }

    @Override
    public final int getSize() {
        int bytesSize = 0;
        TlObject type = this.type;
        int size;
        if (type != null) {
            size = type.getSize();
        } else {
            size = 0;
        }
        // 4 for the mtime int plus 4 bytes beyond what writeBody emits.
        size += 8;
        NativeByteBuffer bytes = this.bytes;
        if (bytes != null) {
            // Length prefix is 1 byte below 254, else 4; the whole is padded to a multiple of 4
            int length = bytes.buffer.limit();
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 1000-byte buffer takes the 4-byte prefix for 1004, already a multiple of
            // 4, so 1004 is added to the type size plus 8.
            int remainder = length & 3;
            if (remainder != 0) {
                bytesSize = 4 - remainder;
            }
            bytesSize += length;
        }
        return size + bytesSize;
    }
}
