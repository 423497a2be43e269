package com.mimezo.tgnet;

import java.nio.charset.StandardCharsets;

/**
 * The byte stream every schema object writes its body to and reads it back from. Numbers are
 * little-endian; byte strings and strings carry a length prefix (one byte below 254, else the byte
 * 254 and three length bytes) and are padded with zero bytes to a multiple of four.
 * A read that runs past the data throws when exception is true and returns a zero value otherwise.
 */
public abstract class AbstractSerializedData {

    public static final int BOOL_TRUE = 0x997275b5;
    public static final int BOOL_FALSE = 0xbc799737;

    /** Writes one raw byte; the number methods below are built on it. */
    protected abstract void writeRawByte(byte b);

    /** Reads one raw byte; callers check remaining() first. */
    protected abstract byte readRawByte();

    /** Bytes still to be read (or room still to be written). */
    public abstract int remaining();

    /** Bytes written or read so far. */
    public abstract int getPosition();

    public abstract void skip(int count);

    public void writeInt32(int x) {
        ensureRoom(4, "int32");
        for (int i = 0; i < 4; i++) {
            writeRawByte((byte) (x >> (i * 8)));
        }
    }

    public void writeInt64(long x) {
        ensureRoom(8, "int64");
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (x >> (i * 8)));
        }
    }

    public void writeBool(boolean value) {
        writeInt32(value ? BOOL_TRUE : BOOL_FALSE);
    }

    public void writeDouble(double d) {
        writeInt64(Double.doubleToRawLongBits(d));
    }

    /** Raw bytes, no length and no padding. */
    public void writeBytes(byte[] b) {
        ensureRoom(b.length, "bytes");
        for (byte x : b) {
            writeRawByte(x);
        }
    }

    /** A byte string: length prefix, the bytes, zero padding to a multiple of four. */
    public void writeByteArray(byte[] b) {
        int length = b.length;
        int prefix = length <= 253 ? 1 : 4;
        ensureRoom(byteArraySize(length), "byte array");
        if (prefix == 1) {
            writeRawByte((byte) length);
        } else {
            writeRawByte((byte) 254);
            writeRawByte((byte) length);
            writeRawByte((byte) (length >> 8));
            writeRawByte((byte) (length >> 16));
        }
        for (byte x : b) {
            writeRawByte(x);
        }
        for (int i = (prefix + length) % 4; i != 0 && i < 4; i++) {
            writeRawByte((byte) 0);
        }
    }

    /** A string is the byte string of its UTF-8 bytes. */
    public void writeString(String s) {
        writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    public int readInt32(boolean exception) {
        if (!hasRoom(4, "int32", exception)) {
            return 0;
        }
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xff) << (i * 8);
        }
        return result;
    }

    public long readInt64(boolean exception) {
        if (!hasRoom(8, "int64", exception)) {
            return 0;
        }
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xff) << (i * 8);
        }
        return result;
    }

    public boolean readBool(boolean exception) {
        int constructor = readInt32(exception);
        if (constructor == BOOL_TRUE) {
            return true;
        } else if (constructor == BOOL_FALSE) {
            return false;
        }
        if (exception) {
            throw new RuntimeException("Not bool value!");
        }
        return false;
    }

    public double readDouble(boolean exception) {
        return Double.longBitsToDouble(readInt64(exception));
    }

    /** Fills b with raw bytes. */
    public void readBytes(byte[] b, boolean exception) {
        if (!hasRoom(b.length, "bytes", exception)) {
            return;
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = readRawByte();
        }
    }

    public byte[] readData(int count, boolean exception) {
        byte[] b = new byte[count];
        readBytes(b, exception);
        return b;
    }

    /** Reads a byte string written by writeByteArray, skipping its padding. */
    public byte[] readByteArray(boolean exception) {
        byte[] result = readByteString(exception);
        return result != null ? result : new byte[0];
    }

    /** The string, or null when the data ends before it and exception is false. */
    public String readString(boolean exception) {
        byte[] bytes = readByteString(exception);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    private byte[] readByteString(boolean exception) {
        if (!hasRoom(1, "byte array", exception)) {
            return null;
        }
        int length = readRawByte() & 0xff;
        int prefix = 1;
        if (length >= 254) {
            if (!hasRoom(3, "byte array", exception)) {
                return null;
            }
            length = (readRawByte() & 0xff) | ((readRawByte() & 0xff) << 8) | ((readRawByte() & 0xff) << 16);
            prefix = 4;
        }
        int padding = (4 - (prefix + length) % 4) % 4;
        if (!hasRoom(length + padding, "byte array", exception)) {
            return null;
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = readRawByte();
        }
        skip(padding);
        return result;
    }

    /** Writes the buffer's bytes from 0 up to its limit as a byte string; the buffer's position stays. */
    public void writeBuffer(NativeByteBuffer b) {
        byte[] data = new byte[b.buffer.limit()];
        System.arraycopy(b.buffer.array(), b.buffer.arrayOffset(), data, 0, data.length);
        writeByteArray(data);
    }

    /** Reads a byte string into a new buffer positioned at 0, its limit the string's length. */
    public NativeByteBuffer readByteBuffer() {
        return new NativeByteBuffer(readByteArray(true));
    }

    /** Bytes that writeByteArray takes for a byte string of the given length. */
    public static int byteArraySize(int length) {
        int size = length + (length <= 253 ? 1 : 4);
        return (size + 3) & ~3;
    }

    private void ensureRoom(int count, String what) {
        if (remaining() < count) {
            throw new RuntimeException("write " + what + " error");
        }
    }

    private boolean hasRoom(int count, String what, boolean exception) {
        if (count <= remaining()) {
            return true;
        }
        if (exception) {
            throw new RuntimeException("read " + what + " error");
        }
        return false;
    }
}
