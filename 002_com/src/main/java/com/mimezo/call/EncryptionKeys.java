/*
 * A Diffie-Hellman key pair for a call, held as raw byte arrays. computeAuthKey raises g to the
 * private key modulo p, sizes the result to 256 bytes and takes a 64-bit fingerprint from its
 * SHA-256 hash, returning both as an AuthKey. Equality compares the contents of both arrays, and
 * toString hides them.
 */
package com.mimezo.call;

import com.mimezo.tasks2.ByteUtils;

import java.math.BigInteger;
import java.util.Arrays;

public final class EncryptionKeys {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public EncryptionKeys(byte[] publicKey, byte[] privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public final AuthKey computeAuthKey(BigInteger g, BigInteger p) {
        // The private key bytes are read as an unsigned big-endian number. BigInteger.toByteArray
        // can prepend a sign byte or return fewer than 256 bytes, hence the resizing below.
        byte[] authKey = g.modPow(new BigInteger(1, this.privateKey), p).toByteArray();
        byte[] buffer;

        // The shared secret is trimmed or left-padded to exactly 256 bytes
        if (authKey.length > 256) {
            // Example: a 257-byte value whose first byte is only the sign byte keeps bytes 1 to
            // 256 of the original.
            buffer = new byte[256];
            System.arraycopy(authKey, authKey.length - 256, buffer, 0, 256);
            authKey = buffer;
        } else if (authKey.length < 256) {
            // Example: a 250-byte value lands at offsets 6 to 255, and the first 6 bytes are zero.
            buffer = new byte[256];
            System.arraycopy(authKey, 0, buffer, 256 - authKey.length, authKey.length);
            int padding = 256 - authKey.length;
            // New Java arrays are already zero-filled, so this loop only restates the padding.
            for (int index = 0; index < padding; index++) {
                buffer[index] = 0;
            }
            authKey = buffer;
        }

        // The hash is taken over the sized 256 bytes, not the raw BigInteger bytes, so the padding
        // affects the fingerprint.
        byte[] hash = ByteUtils.computeSHA256(authKey);
        byte[] fingerprintBytes = new byte[8];
        System.arraycopy(hash, hash.length - 8, fingerprintBytes, 0, 8);
        // The fingerprint is the last 8 bytes of the hash, read little-endian
        long keyFingerprint = ((long) fingerprintBytes[7] << 56) +
                ((fingerprintBytes[6] & 0xffL) << 48) +
                ((fingerprintBytes[5] & 0xffL) << 40) +
                ((fingerprintBytes[4] & 0xffL) << 32) +
                ((fingerprintBytes[3] & 0xffL) << 24) +
                ((fingerprintBytes[2] & 0xffL) << 16) +
                ((fingerprintBytes[1] & 0xffL) << 8) +
                (fingerprintBytes[0] & 0xffL);
        // Example: if the eight bytes are 01 followed by seven zeros, the fingerprint is 1. Byte 7
        // is not masked, so its sign becomes the sign of the long.
        return new AuthKey(keyFingerprint, authKey);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (that instanceof EncryptionKeys) {
                EncryptionKeys other = (EncryptionKeys) that;
                if (Arrays.equals(this.publicKey, other.publicKey) && Arrays.equals(this.privateKey, other.privateKey)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.publicKey) * 31 + Arrays.hashCode(this.privateKey);
    }

    @Override
    public final String toString() {
        // Both arrays are hidden, so logging the keys reveals no key material.
        return "DhEncryptionKeys(publicKey = [hidden], privateKey = [hidden])";
    }
}
