package com.mimezo.tgnet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The stream the program creates: a fixed-size little-endian buffer (a plain heap buffer here in
 * place of the native one). Writing fills it from position 0 up to its size; position(0) rewinds it
 * so the same bytes can be read back.
 */
public class NativeByteBuffer extends AbstractSerializedData {

    public final ByteBuffer buffer;

    public NativeByteBuffer(int size) {
        buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Reads the given bytes from position 0. */
    public NativeByteBuffer(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected void writeRawByte(byte b) {
        buffer.put(b);
    }

    @Override
    protected byte readRawByte() {
        return buffer.get();
    }

    @Override
    public int remaining() {
        return buffer.remaining();
    }

    @Override
    public int getPosition() {
        return buffer.position();
    }

    public void position(int position) {
        buffer.position(position);
    }

    public int limit() {
        return buffer.limit();
    }

    public int length() {
        return buffer.position();
    }

    @Override
    public void skip(int count) {
        buffer.position(buffer.position() + count);
    }

    /** Hands the buffer back when its reader is done; a heap buffer has nothing to return, the collector frees it. */
    public void reuse() {
    }

    /** Frees the buffer once its holder is done; as reuse, nothing beyond the collector's work. */
    public void release() {
        reuse();
    }

    /** The bytes from 0 up to the position. */
    public byte[] toByteArray() {
        byte[] result = new byte[buffer.position()];
        System.arraycopy(buffer.array(), buffer.arrayOffset(), result, 0, result.length);
        return result;
    }
}
