/*
 * Request for a slice of a CDN file, identified by a token and bounded by offset and limit.
 * writeBody sends the token, then offset, then limit. parseResponse reads a constructor id and
 * builds either a CdnFileItem holding the returned bytes or a CdnFileReuploadNeeded holding a
 * request token; any other id throws UnknownConstructorException. The CdnFileItem it returns owns
 * the buffer and releases it on its next onReady unless onConnectionChanged(true) is called first.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

import java.util.Arrays;

public final class GetCdnFile implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(4);

        public int offset;

        public byte[] fileToken;

        public int limit;

        /**
         * Arguments arrive as offset, limit and token, but writeBody sends the token first.
         */
        public GetCdnFile(int offset, int limit, byte[] fileToken) {
            this.fileToken = fileToken;
            this.offset = offset;
            this.limit = limit;
        }

    @Override
    public final int getConstructorId() {
        return 536919235;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
                Intrinsics.checkNotNullParameter(stream, "stream");
                stream.writeByteArray(this.fileToken);
                stream.writeInt32(this.offset);
                stream.writeInt32(this.limit);
            }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        // This id matches CdnFileItem.getConstructorId, and the buffer read next is handed to the
        // item.
        if (constructorId == -1449145777) {
            NativeByteBuffer buffer = stream.readByteBuffer();
            CdnFileItem item = new CdnFileItem();
            item.bytes = buffer;
            // With disableFree false, the item's onReady will release this buffer.
            item.disableFree = false;
            return item;
        } else if (constructorId == -290921362) {
            byte[] requestToken = stream.readByteArray(true);
            // A null token fails here instead of producing an object without a token.
            Intrinsics.checkNotNull(requestToken);
            CdnFileReuploadNeeded reuploadNeeded = new CdnFileReuploadNeeded();
            reuploadNeeded.requestToken = requestToken;
            return reuploadNeeded;
        } else {
            // Any other id aborts parsing.
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GetCdnFile) {
            GetCdnFile other = (GetCdnFile) o;
            if (Arrays.equals(fileToken, other.fileToken) && offset == other.offset && limit == other.limit) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Arrays.hashCode(fileToken), offset, limit);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetCdnFile(fileToken=");
        ByteArrayFormatter.appendWithSuffix(fileToken, builder, ", offset=");
        return ToStringHelper.appendAndClose(builder.append(offset).append(", limit="), limit, ')');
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
        // The 12 is offset and limit plus 4 bytes beyond writeBody. Example: a 7-byte token pads
        // to 8, so getSize returns 20.
        size += 12;
        return size;
    }
}
