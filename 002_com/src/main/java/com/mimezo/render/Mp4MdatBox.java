/*
 * Writes the 16-byte header of an mdat box whose payload is written separately: a size, the type,
 * and then either eight zero bytes or a 64-bit size. The reported size counts the payload plus the
 * 16 header bytes.
 */
package com.mimezo.render;

import com.mimezo.mp4box.BoxWritable;
import com.mimezo.mp4util.BoxUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class Mp4MdatBox implements BoxWritable {
    public long payloadSize;
    public long startTime;

    @Override
    public void writeTo(WritableByteChannel byteChannel) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(16);
        long size = getSize();

        // For payloadSize 100 the size is 116, which fits in 32 bits; a size of 2^32 - 8 or more
        // is written as 1, which marks the 64-bit size field that follows the type.
        if (size + 8 < 4294967296L) { // 2^32
            header.putInt((int) size);
        } else { // Use "large size" format (8 byte long value immediately after type)
            header.putInt((int) 1L);
        }

        header.put(BoxUtils.typeToBytes("mdat"));

        if (size + 8 < 4294967296L) {
            header.put(new byte[8]); // 8 NULL bytes
        } else { // Write size as 8-byte long immediately after type
            header.putLong(size);
        }

        ((Buffer) header).rewind();
        // The header is rewound first so that all 16 bytes are written from position 0.
        byteChannel.write(header);
    }

    @Override
    public long getSize() {
        return 8 + payloadSize + 8;
    }
}
