/*
 * Wraps a single public, reassignable byte array with no other behaviour.
 */
package com.mimezo.bytes2;

public final class ByteHolder {
    public byte[] data;
}
