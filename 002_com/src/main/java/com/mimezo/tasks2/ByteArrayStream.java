/*
 * An in-memory byte sink: each write appends at count and grows buffer first through
 * ensureCapacity, and writeInt stores four bytes with the most significant first. reset only
 * rewinds count, so later writes overwrite the old bytes in the same array.
 */
package com.mimezo.tasks2;

import java.io.OutputStream;
import java.util.Arrays;

public final class ByteArrayStream extends OutputStream {
    public byte[] buffer;
    public int count;

    /**
     * Grows to double the current length, or to the requested size if doubling is too small;
     * length 16 with need 20 gives 32, while need 40 gives 40. The subtraction tests stay correct
     * after int overflow, and a negative request means overflow and throws. buffer must be
     * assigned before the first write, since its length is read here.
     */
    public final void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        if (i - bArr.length > 0) {
            int length = bArr.length << 1;
            if (length - i < 0) {
                length = i;
            }
            if (length - 2147483639 > 0) {
                if (i < 0) {
                    throw new OutOfMemoryError();
                }
                length = i > 2147483639 ? Integer.MAX_VALUE : 2147483639;
            }
            this.buffer = Arrays.copyOf(bArr, length);
        }
    }

    public final void writeInt(int i) {
        ensureCapacity(this.count + 4);
        byte[] bArr = this.buffer;
        int i2 = this.count;
        // 0x01020304 is written as the bytes 01 02 03 04.
        bArr[i2] = (byte) (i >>> 24);
        bArr[i2 + 1] = (byte) (i >>> 16);
        bArr[i2 + 2] = (byte) (i >>> 8);
        bArr[i2 + 3] = (byte) i;
        this.count = i2 + 4;
    }

    public final synchronized void reset() {
        this.count = 0;
    }

    @Override
    public final synchronized void write(int i) {
        ensureCapacity(this.count + 1);
        byte[] bArr = this.buffer;
        int i2 = this.count;
        bArr[i2] = (byte) i;
        this.count = i2 + 1;
    }

    @Override
    public final synchronized void write(byte[] bArr, int i, int i2) {
        // Rejects a negative offset or length, and any range running past the end of the source
        // array.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 - bArr.length > 0) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(this.count + i2);
        System.arraycopy(bArr, i, this.buffer, this.count, i2);
        this.count += i2;
    }
}
