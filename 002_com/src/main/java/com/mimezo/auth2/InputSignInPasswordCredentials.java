/*
 * Sign-in payload carrying a login, a key-derivation algorithm descriptor and a password hash.
 * writeBody writes the three in that order, and getSize adds up their sizes. login and algo report
 * their own sizes, while the hash is measured as a TL byte string with prefix and padding. equals
 * and hashCode compare the hash by content through Arrays, so two instances holding equal but
 * distinct arrays match.
 */
package com.mimezo.auth2;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.InputLogin;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class InputSignInPasswordCredentials implements InputSignInCredentials {
    public static final ObjectReader serializer = new ObjectReader(25);

    public final InputLogin login;
    public final PasswordKdfAlgo algo;
    /**
     * Not checked for null; getSize counts a null hash as zero bytes.
     */
    public final byte[] passwordHash;

    public InputSignInPasswordCredentials(InputLogin login, PasswordKdfAlgo algo, byte[] passwordHash) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(algo, "algo");
        this.login = login;
        this.algo = algo;
        // The array is stored by reference, so later changes to the caller's array show up here
        // and in equality.
        this.passwordHash = passwordHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.login.write(stream);
        this.algo.write(stream);
        stream.writeByteArray(this.passwordHash);
    }

    @Override
    public int getConstructorId() {
        return -960394971;
    }

    @Override
    public boolean equals(Object other) {
        // No identity shortcut; equality is decided field by field, and the hash array is compared
        // by content.
        if (!(other instanceof InputSignInPasswordCredentials)) {
            return false;
        }
        InputSignInPasswordCredentials that = (InputSignInPasswordCredentials)other;
        if (Intrinsics.areEqual((Object)this.login, (Object)that.login) && Intrinsics.areEqual((Object)this.algo, (Object)that.algo) && Arrays.equals(this.passwordHash, that.passwordHash)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.login, this.algo, Arrays.hashCode(this.passwordHash));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("InputSignInPasswordCredentials(login=");
        builder.append(this.login);
        builder.append(", algo=");
        builder.append(this.algo);
        builder.append(", passwordHash=");
        return ByteArrayFormatter.appendAndClose(this.passwordHash, builder, ')');
    }

    @Override
    public int getSize() {
        int bytesSize = 0;
        TlObject login = this.login;
        int size;
        if (login != null) {
            size = login.getSize();
        } else {
            size = 0;
        }
        // The 4 added here is this object's constructor id; a null login or algo adds nothing.
        size += 4;
        TlObject algo = this.algo;
        size += (algo != null ? algo.getSize() : 0);
        byte[] passwordHash = this.passwordHash;
        if (passwordHash != null) {
            // Length prefix is 1 byte below 254, else 4 bytes; total padded to a multiple of 4
            int length = passwordHash.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 32-byte hash becomes 33 with its prefix, 33 & 3 = 1, padding 3, 36 bytes.
            // A 300-byte hash becomes 304, already aligned, with no padding.
            int rem = length & 3;
            if (rem != 0) {
                bytesSize = 4 - rem;
            }
            bytesSize += length;
        }
        return size + bytesSize;
    }
}
