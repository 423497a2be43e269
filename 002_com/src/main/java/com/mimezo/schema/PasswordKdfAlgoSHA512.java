/*
 * Carries the parameters of a salted, iterated SHA-512 key-derivation choice: two salts and an
 * iteration count. writeBody emits salt1, salt2 and iterations in that order. getSize must add up
 * the same fields, including the length prefix and padding that each byte array gets. Equality
 * compares salt contents rather than array identity.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import java.util.Arrays;

public final class PasswordKdfAlgoSHA512 implements PasswordKdfAlgo {
    public static final ObjectCodec2 TYPE_INFO = new ObjectCodec2(7);
    public byte[] salt1;
    public byte[] salt2;
    public int iterations;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeByteArray(this.salt1);
        tlStream.writeByteArray(this.salt2);
        tlStream.writeInt32(this.iterations);
    }


    @Override
    public int getConstructorId() {
        return 687809987;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PasswordKdfAlgoSHA512PBKDF2HMACSHA512(salt1=");
        ByteArrayFormatter.appendBytes(this.salt1, sb, ", salt2=");
        ByteArrayFormatter.appendBytes(this.salt2, sb, ", iterations=");
        return ToStringHelper.finishInt(sb, this.iterations, ')');
    }

    @Override
    public int getSize() {
        // each byte array: length prefix plus data, padded to 4 bytes
        byte[] firstSalt = this.salt1;
        // Starts at 4 for the constructor id; the 4 bytes for iterations are added on return.
        int w = 4;
        if (firstSalt != null) {
            // Arrays shorter than 254 bytes get a 1-byte length prefix and longer ones get 4, and
            // the total is then rounded up to a multiple of 4. Example: a 16-byte salt gives 17,
            // padded by 3 to 20; a 300-byte salt gives 304 with no padding.
            int length = firstSalt.length < 254 ? firstSalt.length + 1 : firstSalt.length + 4;
            w += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        }
        byte[] secondSalt = this.salt2;
        if (secondSalt != null) {
            int length = secondSalt.length < 254 ? secondSalt.length + 1 : secondSalt.length + 4;
            w += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        }
        return w + 4;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PasswordKdfAlgoSHA512)) {
            return false;
        }
        PasswordKdfAlgoSHA512 passwordKdfAlgoSHA512 = (PasswordKdfAlgoSHA512) obj;
        // Arrays.equals compares contents, so two objects built from separate copies of the same
        // salts are equal.
        return Arrays.equals(this.salt1, passwordKdfAlgoSHA512.salt1) && Arrays.equals(this.salt2, passwordKdfAlgoSHA512.salt2) && this.iterations == passwordKdfAlgoSHA512.iterations;
    }

    public int hashCode() {
        // The array hashes are content-based too, which keeps hashCode consistent with equals.
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.salt1)), Integer.valueOf(Arrays.hashCode(this.salt2)), Integer.valueOf(this.iterations));
    }
}
