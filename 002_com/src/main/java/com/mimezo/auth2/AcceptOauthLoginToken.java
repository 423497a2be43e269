/*
 * Builds the request that accepts an OAuth login token and reads the reply as a TL boolean. The
 * token is one byte array, compared by content, written as TL bytes by writeBody and sized by
 * getSize with the same prefix-and-padding rule, so those two methods must change together. Unlike
 * the other requests here, parseResponse reads the raw reply itself instead of going through a
 * factory. It maps the two boolean constructor ids onto the shared BoolTrue and BoolFalse
 * instances.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class AcceptOauthLoginToken implements TlMethod {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(1);

    public byte[] token;

    @Override
    public boolean equals(Object other) {
        if (other instanceof AcceptOauthLoginToken) {
            return Arrays.equals(this.token, ((AcceptOauthLoginToken) other).token);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Wrapping the array hash in Objects.hash keeps hashCode consistent with the content-based
        // equals.
        return Objects.hash(Arrays.hashCode(this.token));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AcceptOauthLoginToken(token=");
        return ByteArrayFormatter.appendBytesAndClose(this.token, builder, ')');
    }

    @Override
    public int getConstructorId() {
        return -665977109;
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
            // Example with a long token: 254 bytes take a 4-byte prefix to reach 258. The
            // remainder is 2, so 2 padding bytes make 260, and the method returns 264.
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        return 4 + size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer response) throws UnknownConstructorException {
        TlObject boolFalse;
        Intrinsics.checkNotNullParameter(response, "stream");
        // The reply's first int is its constructor id, and only the two Bool ids are accepted.
        int d = response.readInt32(true);
        if (d == AbstractSerializedData.BOOL_TRUE) {
            boolFalse = BoolTrue.INSTANCE;
        } else {
            if (d != AbstractSerializedData.BOOL_FALSE) {
                // Any other id stops parsing with an exception that carries the id read and an
                // empty array.
                throw new UnknownConstructorException(d, new int[0]);
            }
            boolFalse = BoolFalse.INSTANCE;
        }
        // Returns the shared instance itself, so callers can compare the result with
        // BoolTrue.INSTANCE by identity.
        return boolFalse;
    }
}
