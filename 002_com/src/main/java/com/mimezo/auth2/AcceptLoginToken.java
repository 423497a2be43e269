/*
 * Builds a request that accepts a login token, made of one opaque byte array, and decodes the
 * server's reply as an Authorization. write passes the object to Serializer. writeBody emits the
 * token as TL bytes. getSize predicts that encoded length and must stay in step with writeBody.
 * parseResponse reads the answer through Authorization.CREATOR.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Authorization;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class AcceptLoginToken implements TlMethod {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(0);

    /**
     * Public and mutable, and equals and hashCode read it by content, so changing it while the
     * object sits in a hash-based collection breaks lookups.
     */
    public byte[] token;

    @Override
    public boolean equals(Object other) {
        if (other instanceof AcceptLoginToken) {
            // Arrays.equals compares contents, so two requests holding distinct arrays with the
            // same bytes are equal, and two null tokens are equal too.
            return Arrays.equals(this.token, ((AcceptLoginToken) other).token);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Arrays.hashCode(this.token));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AcceptLoginToken(token=");
        return ByteArrayFormatter.appendBytesAndClose(this.token, builder, ')');
    }

    @Override
    public int getConstructorId() {
        return -392909491;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeByteArray(this.token);
    }

    @Override
    public int getSize() {
        byte[] token = this.token;
        int size = 0;
        if (token != null) {
            // TL bytes: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
            int length = token.length;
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
        // Example: a 10-byte token becomes 11 with its prefix and is padded by 1 to 12. Adding 4
        // for the constructor id gives 16. A null token counts as 4 only.
        return 4 + size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer response) {
        Intrinsics.checkNotNullParameter(response, "stream");
        return (Authorization) Serializer.readResponse(Authorization.CREATOR, response);
    }
}
