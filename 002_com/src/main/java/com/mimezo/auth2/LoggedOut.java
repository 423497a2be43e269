/*
 * Carries an optional token as a flags word, followed by the byte array only when the token is
 * present. Equality and hashing compare the token by content, with null equal only to null.
 */
package com.mimezo.auth2;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

import java.util.Arrays;

public final class LoggedOut implements TlSerializable, TlObject {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(4);
    public byte[] futureAuthToken;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        byte[] token = this.futureAuthToken;
        // Bit value 1 marks a present token and is the only bit this class sets, so the array
        // follows the flags only when that bit is on.
        int flags = token != null ? 1 : 0;
        tlStream.writeInt32(flags);
        if (flags != 0) {
            Intrinsics.checkNotNull(token);
            tlStream.writeByteArray(token);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1012759713;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object instanceof LoggedOut) {
            result = Arrays.equals(this.futureAuthToken, ((LoggedOut)object).futureAuthToken);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Objects.hash wraps the content hash, so equal tokens give equal hashes and a null token
        // still hashes without error.
        return Objects.hash(Arrays.hashCode(this.futureAuthToken));
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LoggedOut(futureAuthToken=");
        return ByteArrayFormatter.appendBytes(this.futureAuthToken, stringBuilder, ')');
    }

    @Override
    public final int getSize() {
        byte[] token = this.futureAuthToken;
        int padding = 0;
        int size = 0;
        if (token != null) {
            int length = token.length;
            // Uses the same prefix-and-padding rule as ExportedAuthorization: a 32-byte token
            // becomes 33 and is padded to 36.
            size = length < 254 ? length + 1 : length + 4;
            int remainder = size & 3;
            if (remainder != 0) {
                padding = 4 - remainder;
            }
            size = size + padding;
        }
        // The 8 covers the flags word plus 4 more bytes. With no token the size is 8, and with a
        // 32-byte token it is 44.
        return size + 8;
    }
}
