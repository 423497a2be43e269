/*
 * Returns a clone of the array, or an empty array for null.
 */
package com.mimezo.util2;

public abstract class ByteArrayUtil {
    public static byte[] copyBytes(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        return bytes.clone();
    }
}
