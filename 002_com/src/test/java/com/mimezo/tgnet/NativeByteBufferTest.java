/*
 * Checks NativeByteBuffer's wire format: little-endian 32- and 64-bit numbers, length-prefixed
 * byte arrays padded to a multiple of four, strings as UTF-8 byte arrays, bools written as
 * constructor numbers, and bounds on reads and writes. Each test writes, resets position to 0,
 * reads back, and checks the bytes or the position along the way.
 */
package com.mimezo.tgnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class NativeByteBufferTest {

    @Test
    public void numbersAreLittleEndian() {
        NativeByteBuffer buffer = new NativeByteBuffer(12);
        buffer.writeInt32(0x1cb5c415);
        buffer.writeInt64(0x0102030405060708L);
        // Least significant byte first: 0x1cb5c415 is written as 15 c4 b5 1c.
        assertArrayEquals(new byte[] {0x15, (byte) 0xc4, (byte) 0xb5, 0x1c, 8, 7, 6, 5, 4, 3, 2, 1},
                buffer.toByteArray());
        buffer.position(0);
        assertEquals(0x1cb5c415, buffer.readInt32(true));
        assertEquals(0x0102030405060708L, buffer.readInt64(true));
    }

    @Test
    public void byteStringsTakeTheirPrefixAndPadToFour() {
        // Up to 253 bytes take a one-byte prefix: length 3 gives 1+3=4, length 4 gives 5, padded
        // to 8, and 253 gives 254, padded to 256. Longer arrays take four bytes (a 254 marker,
        // then the length): 254 gives 258, padded to 260, 255 gives 259, padded to 260, and 1000
        // gives 1004.
        int[] lengths = {0, 1, 2, 3, 4, 253, 254, 255, 1000};
        int[] sizes = {4, 4, 4, 4, 8, 256, 260, 260, 1004};
        for (int i = 0; i < lengths.length; i++) {
            byte[] data = new byte[lengths[i]];
            Arrays.fill(data, (byte) 0x5a);
            NativeByteBuffer buffer = new NativeByteBuffer(sizes[i]);
            buffer.writeByteArray(data);
            assertEquals("length " + lengths[i], sizes[i], buffer.getPosition());
            // byteArraySize has to predict the same size the write produced.
            assertEquals(sizes[i], AbstractSerializedData.byteArraySize(lengths[i]));
            byte[] written = buffer.toByteArray();
            assertEquals(lengths[i] <= 253 ? lengths[i] : 254, written[0] & 0xff);
            buffer.position(0);
            assertArrayEquals(data, buffer.readByteArray(true));
            assertEquals("padding is skipped on read", sizes[i], buffer.getPosition());
        }
    }

    @Test
    public void stringsAreUtf8ByteStrings() {
        // The characters take 1, 2, 3 and 4 UTF-8 bytes, 10 in all.
        String text = "a\u00e9\u20ac\ud83d\ude00";
        NativeByteBuffer buffer = new NativeByteBuffer(12);
        buffer.writeString(text);
        // One prefix byte, 10 data bytes, and one padding byte to reach 12.
        assertEquals(1 + 10 + 1, buffer.getPosition());
        buffer.position(0);
        assertEquals(text, buffer.readString(true));
    }

    @Test
    public void boolsUseTheirConstructors() {
        NativeByteBuffer buffer = new NativeByteBuffer(12);
        buffer.writeBool(true);
        buffer.writeBool(false);
        buffer.writeInt32(7);
        buffer.position(0);
        assertTrue(buffer.readBool(true));
        assertFalse(buffer.readBool(true));
        // 7 is neither bool constructor, so the third read throws.
        assertThrows(RuntimeException.class, () -> buffer.readBool(true));
    }

    @Test
    public void readingPastTheEndThrowsOnlyWhenAsked() {
        NativeByteBuffer buffer = new NativeByteBuffer(new byte[] {1, 2});
        // With false, a read past the end returns 0 or null instead of throwing.
        assertEquals(0, buffer.readInt32(false));
        assertNull(buffer.readString(false));
        assertThrows(RuntimeException.class, () -> buffer.readInt32(true));
        // The prefix claims 10 bytes but only two follow.
        NativeByteBuffer cut = new NativeByteBuffer(new byte[] {10, 'a', 'b'});
        assertThrows(RuntimeException.class, () -> cut.readByteArray(true));
    }

    @Test
    public void writingPastTheSizeThrows() {
        NativeByteBuffer buffer = new NativeByteBuffer(4);
        buffer.writeInt32(1);
        assertThrows(RuntimeException.class, () -> buffer.writeInt32(2));
        // "four" needs 1+4=5 bytes, padded to 8, which is more than 4.
        assertThrows(RuntimeException.class, () -> new NativeByteBuffer(4).writeString("four"));
    }
}
