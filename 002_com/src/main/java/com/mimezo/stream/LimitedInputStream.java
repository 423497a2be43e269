/*
 * Caps reads from a counting stream at an absolute end offset: the window begins at the given
 * start position and covers length bytes. Each single read, block read and skip is trimmed so the
 * inherited position does not move past limit.
 */
package com.mimezo.stream;

import com.mimezo.io.CountingInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends CountingInputStream {
    public final long limit;

    public LimitedInputStream(InputStream wrapped, long start, long length) {
        super(wrapped, start);
        // limit is absolute, e.g. start 100 and length 50 give 150; remainingBytes then returns
        // 150 minus the current position.
        limit = start + length;
    }

    public long remainingBytes() {
        return limit - position;
    }

    @Override
    public int read() throws IOException {
        // Tests equality, so it depends on position never passing limit, which the trimming in
        // skip and block read keeps.
        if (position == limit) {
            return -1;
        }
        return super.read();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Near the end the request is cut to what is left: at position 140 with limit 150,
        // skip(30) asks the wrapped stream for 10.
        return super.skip(position + byteCount > limit ? (int) (limit - position) : byteCount);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Don't attempt to read past the limit.
        if (position + byteCount > limit) {
            // The number of bytes remaining is guaranteed to fit into an int.
            byteCount = (int) (limit - position);
            if (byteCount == 0) {
                // The limit is reached.
                return -1;
            }
        }
        return super.read(buffer, byteOffset, byteCount);
    }
}
