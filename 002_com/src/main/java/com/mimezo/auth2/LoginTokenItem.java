/*
 * A login-token variant holding an expiry and an opaque token. writeBody emits expires as an
 * int32, then the length-prefixed token. getSize computes the same layout. equals and hashCode
 * compare the token by content.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.format.ByteArrayFormatter;

import java.util.Objects;

import java.util.Arrays;

public final class LoginTokenItem implements AuthorizationVariant {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(5);
    public int expires;
    public byte[] token;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This write order is the wire layout; getSize and any reader depend on it.
        stream.writeInt32(expires);
        stream.writeByteArray(token);
    }

    @Override
    public final int getConstructorId() {
        return 1654593920;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LoginTokenItem) {
            int expires = this.expires;
            LoginTokenItem other = (LoginTokenItem) o;
            // Arrays.equals compares token contents, and two null tokens count as equal.
            return expires == other.expires && Arrays.equals(token, other.token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(expires, Arrays.hashCode(token));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LoginTokenItem(expires=").append(expires).append(", token=");
        return ByteArrayFormatter.appendBytesAndClose(token, builder, ')');
    }

    @Override
    public final int getSize() {
        byte[] token = this.token;
        int size = 0;
        int length = 0;
        if (token != null) {
            // length prefix, then padding to a multiple of 4 bytes
            length = token.length;
            // Under 254 bytes the prefix is 1 byte; otherwise it is 4 bytes.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // For a 16-byte token: 17, 17&3 = 1, pad 3 gives 20. The total is 4 + 20 + 4 = 28.
            int length2 = length & 3;
            if (length2 != 0) {
                size = 4 - length2;
            }
            length = length + size + 0;
        }
        // The terms are the 4 counted bytes, the token bytes, and 4 for expires. A null token
        // gives 8.
        return 0 + 4 + length + 4;
    }
}
