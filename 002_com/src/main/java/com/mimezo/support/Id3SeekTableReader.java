/*
 * Two static parsers over com.mimezo inputs and buffers. readId3Metadata repeatedly fills a
 * 10-byte buffer through d and compares its t() value with a fixed marker. It decodes only the
 * first matching tag, counts the bytes of every matching tag, and then calls w and q with that
 * total. parseSeekPoints splits a length value into 18-byte entries stored in two parallel arrays,
 * stops early at a -1 sample number, and finally passes the distance to the table's end to D.
 */
package com.mimezo.support;

import java.io.EOFException;
import java.util.Arrays;

public abstract class Id3SeekTableReader {
    public static com.mimezo.f4.c readId3Metadata(final com.mimezo.s3.n extractorInput, final boolean isFirstNameFrame) {
        final com.mimezo.jp.m dash;
        // True gives the k4.i decoder a null argument in place of the field c.
        if (isFirstNameFrame) {
            dash = null;
        }
        else {
            dash = com.mimezo.k4.i.c;
        }
        final com.mimezo.l5.w buffer = new com.mimezo.l5.w(10);
        int peekedBytes = 0;
        com.mimezo.f4.c metadata = null;
        while (true) {
            try {
                // Lets the compiler accept the EOFException catch below.
                if (false) {
                    throw (EOFException) null;
                }
                extractorInput.d(0, 10, buffer.a_3);
            }
            catch (EOFException ex) {
                break;
            }
            buffer.C(0);
            // Any header whose t() value differs from this fixed marker ends the scan, as does an
            // EOFException from d.
            if (buffer.t() != 4801587) {
                break;
            }
            buffer.D(3);
            final int tagSize = buffer.q();
            // Header plus body: a size of 1000 adds 1010 to peekedBytes.
            final int totalSize = tagSize + 10;
            if (metadata == null) {
                final byte[] array = new byte[totalSize];
                System.arraycopy(buffer.a_3, 0, array, 0, 10);
                extractorInput.d(10, tagSize, array);
                metadata = new com.mimezo.k4.i(dash).d(totalSize, array);
            }
            else {
                extractorInput.q(tagSize);
            }
            peekedBytes += totalSize;
        }
        extractorInput.w();
        extractorInput.q(peekedBytes);
        com.mimezo.f4.c result;
        // Null is returned both when no tag was decoded and when the decoded result's array a is
        // empty.
        if (metadata == null || metadata.a.length == 0) {
            result = null;
        }
        else {
            result = metadata;
        }
        return result;
    }

    public static com.mimezo.tg.o parseSeekPoints(final com.mimezo.l5.w buffer) {
        buffer.D(1);
        final int length = buffer.t();
        final long endPosition = (long) buffer.b_3 + length;
        // Integer division drops any remainder: length 40 gives 2 entries, and a -1 at entry 1
        // shrinks both arrays to length 1.
        final int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        int j = 0;
        while (j < pointCount) {
            final long sampleNumber = buffer.l();
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, j);
                offsets = Arrays.copyOf(offsets, j);
                break;
            }
            sampleNumbers[j] = sampleNumber;
            offsets[j] = buffer.l();
            buffer.D(2);
            ++j;
        }
        buffer.D((int)(endPosition - buffer.b_3));
        return new com.mimezo.tg.o(sampleNumbers, offsets, false, 23);
    }
}
