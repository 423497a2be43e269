/*
 * Value wrapper around a byte array whose equals and hashCode use its contents, so two instances
 * holding equal bytes compare equal. toString prints the bytes as hexadecimal using Kotlin's
 * default HexFormat.
 */
package com.mimezo.call;

import java.util.Arrays;

public final class GaHash {
    public final byte[] bytes;

    public GaHash(byte[] bytes) {
        // Stores the caller's array with no copy, so later changes to it change this value and its
        // hash.
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (that instanceof GaHash) {
                if (Arrays.equals(this.bytes, ((GaHash) that).bytes)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        kotlin.text.HexFormat format = kotlin.text.HexFormat.Companion.getDefault();
        return "GaHash(".concat(kotlin.text.HexExtensionsKt.toHexString(this.bytes, format)).concat(")");
    }
}
