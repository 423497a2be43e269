package com.mimezo.tgnet;

/**
 * A stream over a byte array already in memory (an unpacked gzip payload, for instance): reads
 * start at its first byte.
 */
public class SerializedData extends NativeByteBuffer {

    public SerializedData(byte[] data) {
        super(data);
    }
}
