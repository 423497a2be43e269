/*
 * TL payload carrying a single request token, one of the two results GetCdnFile.parseResponse can
 * build. writeBody writes the token as a byte string, and getSize predicts its padded length plus
 * 4. equals and hashCode treat the array by content, not by identity.
 */
package com.mimezo.cdn;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class CdnFileReuploadNeeded implements CdnFile {
    public static final TlObjectFactory factory = new TlObjectFactory(1);

    public byte[] requestToken;

    @Override
    public final int getConstructorId() {
        return -290921362;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeByteArray(this.requestToken);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CdnFileReuploadNeeded) {
            // Content comparison through Arrays.equals, so two null tokens are equal.
            return Arrays.equals(requestToken, ((CdnFileReuploadNeeded) o).requestToken);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Arrays.hashCode(requestToken));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CdnFileReuploadNeeded(requestToken=");
        return ByteArrayFormatter.appendAndClose(requestToken, builder, ')');
    }

    @Override
    public final int getSize() {
        byte[] requestToken = this.requestToken;
        int size = 0;
        if (requestToken != null) {
            // Length prefix is 1 byte below 254, else 4; the whole is padded to a multiple of 4
            int length = requestToken.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 16-byte token becomes 17 with the prefix, remainder 1, so 3 padding bytes
            // give 20 and getSize returns 24. A null token yields 4.
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        return 4 + size;
    }
}
