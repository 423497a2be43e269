/*
 * Bundles two byte arrays under fixed references; the constructor stores them as given, without
 * copying or checking.
 */
package com.mimezo.bytes;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
