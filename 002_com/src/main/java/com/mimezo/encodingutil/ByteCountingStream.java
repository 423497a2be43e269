package com.mimezo.encodingutil;

import java.io.OutputStream;

/**
 * Keeps no bytes, only counts them: ObjectWriter runs a nested encoder into it to learn the
 * message's length before writing it.
 */
public final class ByteCountingStream extends OutputStream {
    public final int kind;

    public long count;

    public ByteCountingStream(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}
