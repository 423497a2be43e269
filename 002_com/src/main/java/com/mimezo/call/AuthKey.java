/*
 * Holds a Diffie-Hellman shared key with its 64-bit fingerprint, as built by
 * EncryptionKeys.computeAuthKey, and compares instances by both values.
 */
package com.mimezo.call;

import com.mimezo.core4.ToStringHelper;
import java.util.Arrays;

public final class AuthKey {
    /**
     * The array is stored as passed, with no copy, so a caller that changes it later also changes
     * this key and its hash.
     */
    public final byte[] authKey;
    public final long keyFingerprint;

    public AuthKey(long keyFingerprint, byte[] authKey) {
        this.authKey = authKey;
        this.keyFingerprint = keyFingerprint;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (that instanceof AuthKey) {
                AuthKey other = (AuthKey) that;
                // Arrays.equals compares contents, so two keys built from equal bytes are equal
                // even when they are separate arrays.
                if (this.keyFingerprint == other.keyFingerprint && Arrays.equals(this.authKey, other.authKey)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the long fingerprint into an int by XORing its high and low halves, then adds the
        // content hash of the key bytes.
        return Arrays.hashCode(this.authKey) + (int) (this.keyFingerprint ^ this.keyFingerprint >>> 32) * 31;
    }

    @Override
    public final String toString() {
        // Prints only the fingerprint and never the key bytes, so logging this object does not
        // reveal the secret.
        return ToStringHelper.appendAndClose(new StringBuilder("Encryption(authKey = [hidden], keyFingerprint = "), this.keyFingerprint, ')');
    }
}
