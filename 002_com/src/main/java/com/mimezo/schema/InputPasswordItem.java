/*
 * Password input pairing a key-derivation algorithm object with an optional hash byte array.
 * writeBody writes the algorithm through its own write call and then the bytes, and getSize counts
 * the same parts. Equality and hashing compare the array by content, not by reference, so two
 * items built from equal byte arrays match.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

import java.util.Arrays;

public final class InputPasswordItem implements InputObjectBase {
    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(25);

    public final PasswordKdfAlgo algo;

    /**
     * May be null: getSize then adds nothing for it, and equals and hashCode treat two null arrays
     * as equal.
     */
    public final byte[] passwordHash;

    public InputPasswordItem(PasswordKdfAlgo algo2, byte[] passwordHash2) {
        // Only algo is checked; passwordHash is stored as given, including null.
        Intrinsics.checkNotNullParameter(algo2, "algo");
        this.algo = algo2;
        this.passwordHash = passwordHash2;
    }

    @Override
    public final int getConstructorId() {
        return -1120242063;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.algo.write(stream);
        stream.writeByteArray(this.passwordHash);
    }

    // Byte arrays take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes.
    @Override
    public final int getSize() {
        int padding = 0;
        TlObject algo2 = this.algo;
        // The 4 bytes are overhead on top of the algorithm's own encoded size.
        int size = (algo2 != null ? algo2.getSize() : 0) + 4;
        byte[] passwordHash2 = this.passwordHash;
        if (passwordHash2 != null) {
            // For example, a 32-byte hash becomes 33 with its prefix, has remainder 1, and gains 3
            // bytes of padding for 36 in total.
            int length = passwordHash2.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                padding = 4 - remainder;
            }
            padding += length;
        }
        return size + padding;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InputPasswordItem(algo=").append(this.algo).append(", passwordHash=");
        return ByteArrayFormatter.appendBytes(this.passwordHash, builder, ')');
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the contents, in line with the Arrays.equals check in equals.
        Integer passwordHashCode = Arrays.hashCode(this.passwordHash);
        return Objects.hash(this.algo, passwordHashCode);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof InputPasswordItem)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.algo, (Object) ((InputPasswordItem) other).algo) && Arrays.equals(this.passwordHash, ((InputPasswordItem) other).passwordHash);
    }
}
