package com.mimezo.call;

import java.util.Arrays;

/**
 * Wraps a byte array that is compared and hashed by content.
 */
public final class GaHash {
    public final byte[] bytes;

    /**
     * The array is stored as given, so later changes to it change this value.
     */
    public GaHash(byte[] bytes) {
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
        int[] digits = com.mimezo.fo.d.a;
        com.mimezo.fo.g format = com.mimezo.fo.g.d;
        return "GaHash(".concat(com.mimezo.fo.d.d(this.bytes, format));
    }
}
