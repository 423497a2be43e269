/*
 * Pulls a 33-bit timestamp out of a packet header held in a ByteStream, after checking the
 * header's error flag, packet id and extra-field flag, and returns -9223372036854775807L as soon
 * as any check fails.
 */
package com.mimezo.util2;

import com.mimezo.tl.helper.ByteStream;

public abstract class TimestampParser {
    // Returns the 33-bit timestamp held in the packet's extra header bytes, or the unset time value.
    public static long readTimestamp(ByteStream sectionHeaderBuffer, int continuityCounter, int pid) {
        // The value named continuityCounter is used as the byte offset where the header starts.
        sectionHeaderBuffer.setPosition(continuityCounter);
        if (sectionHeaderBuffer.bytesLeft() >= 5) {
            int header = sectionHeaderBuffer.readInt();
            boolean errorIndicator = (8388608 & header) != 0;
            int packetPid = (2096896 & header) >> 8;
            boolean hasExtraField = (header & 32) != 0;
            if (!errorIndicator && packetPid == pid) {
                // Reading only goes ahead if the first extra byte is at least 7, at least seven
                // bytes remain, and bit 16 is set in the next flags byte.
                if (hasExtraField && sectionHeaderBuffer.readUnsignedByte() >= 7 && sectionHeaderBuffer.bytesLeft() >= 7 && (sectionHeaderBuffer.readUnsignedByte() & 16) == 16) {
                    byte[] bytes = new byte[6];
                    sectionHeaderBuffer.readBytes(0, 6, bytes);
                    // Builds 8+8+8+8+1 = 33 bits: bytes 0 to 3 are shifted left by 25, 17, 9 and
                    // 1, and the top bit of byte 4 is added; for example, bytes 0, 0, 0, 1, 0x80
                    // give 2 | 1 = 3.
                    return ((bytes[4] & 255L) >> 7) | ((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1);
                }
                return -9223372036854775807L;
            }
            return -9223372036854775807L;
        }
        return -9223372036854775807L;
    }
}
