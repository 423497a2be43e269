/*
 * Holds two byte-array salts and an iteration count, all final, and encodes them in that order.
 * getSize sizes each salt the way the stream lays out byte arrays: a length prefix, then padding
 * to a multiple of 4. It then adds the constructor id and the iterations int. Equality and hashing
 * compare array contents rather than array identity, so two instances built from equal bytes
 * match.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class PasswordKdfAlgoSHA256PBKDF2HMACSHA512 implements PasswordKdfAlgo {
    /**
     * The arrays are stored as passed, without a copy, so later changes by the caller show through
     * in size, body and equality.
     */
    public final byte[] salt1;
    public final byte[] salt2;
    public final int iterations;

    public static final ConstructorDescriptorD SERIALIZER = new ConstructorDescriptorD(6);

    public PasswordKdfAlgoSHA256PBKDF2HMACSHA512(byte[] salt1, byte[] salt2, int iterations) {
        this.salt1 = salt1;
        this.salt2 = salt2;
        this.iterations = iterations;
    }

    @Override
    public int getConstructorId() {
        return 1355019050;
    }

    @Override
    public int getSize() {
        byte[] bArr = this.salt1;
        int i = 0;
        int i2;
        if (bArr == null) {
            i2 = 0;
        } else {
            int length = bArr.length;
            // An array under 254 bytes gets a 1-byte length prefix, a longer one 4 bytes, and the
            // total is padded to a multiple of 4. A 16-byte salt is 17, padded to 20; a null salt
            // counts 0.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int padding = length & 3;
            i2 = length + (padding == 0 ? 0 : 4 - padding);
        }
        int i3 = i2 + 4;
        byte[] bArr2 = this.salt2;
        if (bArr2 != null) {
            int iUtf8Length = bArr2.length;
            // The same rule as for salt1, written in compact form.
            int iA = iUtf8Length + (iUtf8Length < 254 ? 1 : 4);
            int i4 = iA & 3;
            if (i4 != 0) {
                i = 4 - i4;
            }
            i += iA;
        }
        // Adds the 4-byte constructor id and the 4-byte iterations field.
        return i3 + i + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order is salt1, salt2, iterations, which is the order getSize sums them.
        stream.writeByteArray(this.salt1);
        stream.writeByteArray(this.salt2);
        stream.writeInt32(this.iterations);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes contents, which keeps hashCode consistent with the Arrays.equals
        // checks in equals.
        return Objects.hash(Arrays.hashCode(this.salt1), Arrays.hashCode(this.salt2), Integer.valueOf(this.iterations));
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut; a null salt matches only a null salt in the other object.
        return obj instanceof PasswordKdfAlgoSHA256PBKDF2HMACSHA512 && Arrays.equals(this.salt1, ((PasswordKdfAlgoSHA256PBKDF2HMACSHA512) obj).salt1) && Arrays.equals(this.salt2, ((PasswordKdfAlgoSHA256PBKDF2HMACSHA512) obj).salt2) && this.iterations == ((PasswordKdfAlgoSHA256PBKDF2HMACSHA512) obj).iterations;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PasswordKdfAlgoSHA256PBKDF2HMACSHA512(salt1=");
        // Each call appends the bytes and then the label for the next field, so the labels chain
        // in order.
        ByteArrayFormatter.appendBytes(this.salt1, sb, ", salt2=");
        ByteArrayFormatter.appendBytes(this.salt2, sb, ", iterations=");
        return ToStringHelper.appendIntAndClose(sb, this.iterations, ')');
    }
}
