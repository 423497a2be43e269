/*
 * Request for the hash list of a CDN file, carrying a file token and an offset. writeBody sends
 * the token and then the offset. parseResponse accepts only the vector id 481674261, then reads a
 * count and that many FileHash objects into an ObjectList. getSize predicts the padded token
 * length plus 8.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.FileHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

import java.util.Arrays;

public final class GetCdnFileHashes implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(5);

    public byte[] fileToken;

    public int offset;

    @Override
    public final int getConstructorId() {
        return 1302676017;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeByteArray(fileToken);
        stream.writeInt32(offset);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int defaultValue = ObjectList.defaultValue;
        int constructorId = stream.readInt32(true);
        int i = 0;
        // This is the id FileCdnRedirect passes to writeVectorHeader; any other id throws before
        // anything more is read.
        if (constructorId != 481674261) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        // The loop runs only for a positive count, so a count of 0 yields an empty list.
        int count = stream.readInt32(true);
        ObjectList hashes = new ObjectList(count);
        if (count > 0) {
            for (; i < count; i++) {
                // Each entry is parsed by Serializer.readObject with FileHash.CREATOR and cast to
                // FileHash.
                hashes.add((FileHash) Serializer.readObject(FileHash.CREATOR, stream));
            }
        }
        return hashes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GetCdnFileHashes) {
            GetCdnFileHashes other = (GetCdnFileHashes) o;
            // The token is compared by content, and the offset must also match.
            if (Arrays.equals(fileToken, other.fileToken) && offset == other.offset) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Arrays.hashCode(fileToken), offset);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetCdnFileHashes(fileToken=");
        ByteArrayFormatter.appendWithSuffix(fileToken, builder, ", offset=");
        return ToStringHelper.appendAndClose(builder, offset, ')');
    }

    @Override
    public final int getSize() {
        byte[] fileToken = this.fileToken;
        int size = 0;
        if (fileToken != null) {
            // Length prefix is 1 byte below 254, else 4; the whole is padded to a multiple of 4
            int length = fileToken.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        // The 8 is the offset int plus 4 bytes beyond writeBody. Example: a 254-byte token
        // switches to the 4-byte prefix for 258, pads to 260, and getSize returns 268.
        size += 8;
        return size;
    }
}
