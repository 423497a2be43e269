/*
 * TL payload holding an int data-center id, three byte strings (file token, encryption key and
 * encryption IV) and a list of TL objects. writeBody emits dcId, fileToken, encryptionKey and
 * encryptionIv, then fileHashes as a vector. getSize adds up the same pieces in the same layout,
 * so a field added to one method must be added to the other. equals and hashCode compare the
 * arrays by content and the list by its own equals.
 */
package com.mimezo.cdn;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class FileCdnRedirect implements FileResult {
    public static final TlObjectFactory factory = new TlObjectFactory(2);
        public byte[] encryptionIv;

        public int dcId;

        public byte[] fileToken;

        /**
         * Raw list whose elements are cast to TlObject when written and when sized, so any other
         * element type fails with ClassCastException.
         */
        public ArrayList fileHashes;

        public byte[] encryptionKey;

    @Override
    public final int getConstructorId() {
        return -242427324;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // This write order defines the body layout, and it differs from the order in which
                // the fields are declared.
                stream.writeInt32(this.dcId);
                stream.writeByteArray(this.fileToken);
                stream.writeByteArray(this.encryptionKey);
                stream.writeByteArray(this.encryptionIv);
                // The vector header uses id 481674261, the same id GetFileHashes and
                // GetCdnFileHashes require before they read a count and FileHash entries. The
                // returned iterator then walks fileHashes so that each element writes itself.
                Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.fileHashes);
                while (iterator.hasNext()) {
                    ((TlObject) iterator.next()).write(stream);
                }
            }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FileCdnRedirect) {
            FileCdnRedirect other = (FileCdnRedirect) o;
            if (dcId == other.dcId && Arrays.equals(fileToken, other.fileToken)
                    && Arrays.equals(encryptionKey, other.encryptionKey)
                    && Arrays.equals(encryptionIv, other.encryptionIv)
                    && Intrinsics.areEqual(fileHashes, other.fileHashes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dcId, Arrays.hashCode(fileToken), Arrays.hashCode(encryptionKey),
                Arrays.hashCode(encryptionIv), fileHashes);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FileCdnRedirect(dcId=");
        builder.append(dcId);
        builder.append(", fileToken=");
        // Each appendWithSuffix call prints one array and then the label of the next field, which
        // chains the output.
        ByteArrayFormatter.appendWithSuffix(fileToken, builder, ", encryptionKey=");
        ByteArrayFormatter.appendWithSuffix(encryptionKey, builder, ", encryptionIv=");
        ByteArrayFormatter.appendWithSuffix(encryptionIv, builder, ", fileHashes=");
        return ToStringAndHash.appendAndClose(builder, fileHashes, ')');
    }

    @Override
    public final int getSize() {
        // Each byte string: 1-byte length prefix below 254, else 4, padded to a multiple of 4
        byte[] fileToken = this.fileToken;
        int hashesSize = 0;
        int fileTokenSize;
        if (fileToken == null) {
            fileTokenSize = 0;
        } else {
            int length = fileToken.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            fileTokenSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 8 covers the 4-byte dcId plus 4 bytes beyond what writeBody emits.
        int size = fileTokenSize + 8;
        byte[] encryptionKey = this.encryptionKey;
        int encryptionKeySize;
        if (encryptionKey == null) {
            encryptionKeySize = 0;
        } else {
            int length = encryptionKey.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            encryptionKeySize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += encryptionKeySize;
        byte[] encryptionIv = this.encryptionIv;
        int encryptionIvSize;
        if (encryptionIv == null) {
            encryptionIvSize = 0;
        } else {
            int length = encryptionIv.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            encryptionIvSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += encryptionIvSize;
        Iterable hashes = fileHashes;
        if (hashes != null) {
            // A non-null list adds 8 for its header (the id and count ints that the hashes parsers
            // read back) plus each element's own size. An empty list costs exactly 8 and a null
            // one costs 0.
            hashesSize = 8;
            for (TlObject hash : (Iterable<TlObject>) hashes) {
                hashesSize += hash.getSize();
            }
        }
        // Example: a 5-byte token (padded to 8), a 32-byte key (36), a 16-byte IV (20) and an
        // empty list give 8+8+36+20+8 = 80.
        return size + hashesSize;
    }
}
