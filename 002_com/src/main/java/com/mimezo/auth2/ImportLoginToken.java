/*
 * Mutable request holding a single byte-array token, written as one length-prefixed blob. The
 * reply is read through ObjectReader2.FOUR and cast to AuthorizationVariant. equals and hashCode
 * use the array's contents, and getSize adds 4 bytes to the blob's padded length.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class ImportLoginToken implements TlMethod {
    public static final ObjectReader FACTORY = new ObjectReader(24);
    public byte[] token;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeByteArray(this.token);
    }

    @Override
    public final int getConstructorId() {
        return -1783866140;
    }

    @Override
    public final boolean equals(Object o) {
        // Without an identity check, even x.equals(x) runs the full Arrays.equals comparison; null
        // gives false.
        if (!(o instanceof ImportLoginToken)) {
            return false;
        }

        ImportLoginToken other = (ImportLoginToken) o;
        if (!Arrays.equals(this.token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A decoded reply that is not an AuthorizationVariant fails this cast with
        // ClassCastException.
        return (AuthorizationVariant) Serializer.readResult(ObjectReader2.FOUR, stream);
    }

    @Override
    public final int hashCode() {
        // Objects.hash wraps the single content hash in a one-element array, so the result is 31 +
        // Arrays.hashCode(token).
        return Objects.hash(Arrays.hashCode(this.token));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportLoginToken(token=");
        return ByteArrayFormatter.appendBytesClosing(this.token, sb, ')');
    }

    @Override
    public final int getSize() {
        // The byte array has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int dataSize = 0;
        byte[] bArr = this.token;
        if (bArr != null) {
            int length = bArr.length;
            int counter = length < 254 ? 1 : 4;
            int padding = (length + counter) & 3;
            int bigPadding = 4 - padding;
            if (padding == 0) {
                bigPadding = 0;
            }
            dataSize = (length + counter) + bigPadding;
        }
        // A null token is sized as 0. A 16-byte token takes 16+1 = 17 plus 3 padding bytes for 20,
        // so the total is 24. From 254 bytes the prefix is 4 bytes: 254+4 = 258, padded to 260.
        return dataSize + 4;
    }
}
