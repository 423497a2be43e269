/*
 * Checks whether the bytes at the reader's position form a valid frame header for the given FLAC
 * stream. The top half of the first word must equal frameStartMarker, the coded fields must agree
 * with the stream metadata, and the trailing checksum must match. On success the frame's first
 * sample number is left in sampleNumberHolder. Any mismatch returns false, and the reader stays
 * wherever parsing stopped.
 */
package com.mimezo.support;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.mimezo.tasks.LongHolder;
import com.mimezo.tl.helper.ByteReader;
import com.mimezo.tl.helper.ByteUtils;

public abstract class FlacFrameVerifier {
    public static boolean checkFrameHeader(ByteReader reader, FlacStreamMetadata
            flacStreamMetadata, int frameStartMarker, LongHolder sampleNumberHolder)
    {
        int frameStartPosition = reader.position;
        // This 32-bit word holds the marker in its top 16 bits, followed by 4-bit block size,
        // sample rate and channel keys, a 3-bit sample size key and a reserved bit.
        long header = reader.readUnsignedInt();
        if ((header >>> 16) != frameStartMarker) {
            return false;
        }
        // Bit 16 is the lowest bit of the marker half, so once the check above passes,
        // frameStartMarker alone decides this flag.
        boolean isVariableBlockSize = ((header >>> 16) & 1) == 1;
        int blockSizeKey = (int) ((header >> 12) & 15);
        int sampleRateKey = (int) ((header >> 8) & 15);
        int channelAssignment = (int) ((header >> 4) & 15);
        int bitsPerSampleKey = (int) ((header >> 1) & 7);
        boolean reservedBit = (header & 1) == 1;
        // Keys 0 to 7 mean key+1 independent channels, keys 8 to 10 are stereo modes valid only
        // for 2 channels, and keys 11 to 15 fail; for example, a 2-channel stream accepts keys 1,
        // 8, 9 and 10.
        if (channelAssignment <= 7
                ? channelAssignment != flacStreamMetadata.channels - 1
                : channelAssignment > 10 || flacStreamMetadata.channels != 2)
        {
            return false;
        }
        // Key 0 defers to the stream metadata, so only a nonzero key is compared.
        if (bitsPerSampleKey != 0) {
            if (bitsPerSampleKey != flacStreamMetadata.bitsPerSampleLookupKey) {
                return false;
            }
        }
        if (reservedBit) {
            return false;
        }
        long number;
        try {
            // A malformed variable-length number throws, which counts as not a frame.
            number = reader.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        // A fixed block size stores the frame number, a variable one the sample number.
        sampleNumberHolder.value = isVariableBlockSize ? number : number * flacStreamMetadata.maxBlockSizeSamples;
        // The block size and sample rate fields may each read extra bytes, in this order, before
        // the checksum byte.
        int blockSize = readBlockSize(blockSizeKey, reader);
        if (blockSize == -1 || blockSize > flacStreamMetadata.maxBlockSizeSamples) {
            return false;
        }
        int sampleRate = flacStreamMetadata.sampleRate;
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != flacStreamMetadata.sampleRateLookupKey) {
                    return false;
                }
            } else if (sampleRateKey == 12) {
                // Key 12 stores kHz, so a byte of 44 must match 44000; key 13 stores Hz directly,
                // and key 14 stores tens of Hz, so 4410 becomes 44100; key 15 is rejected.
                if (reader.readUnsignedByte() * 1000 != sampleRate) {
                    return false;
                }
            } else if (sampleRateKey <= 14) {
                int rateValue = reader.readUnsignedShort();
                if (sampleRateKey == 14) {
                    rateValue *= 10;
                }
                if (rateValue != sampleRate) {
                    return false;
                }
            } else {
                return false;
            }
        }
        int expectedCrc = reader.readUnsignedByte();
        int endPosition = reader.position;
        byte[] bytes = reader.data;
        int crcEnd = endPosition - 1;
        int computedCrc = 0;
        // The checksum covers everything from the frame start up to, but not including, the
        // checksum byte just read.
        for (int index = frameStartPosition; index < crcEnd; index++) {
            computedCrc = ByteUtils.CRC8_TABLE[(bytes[index] & 255) ^ computedCrc];
        }
        int apiLevel = ByteUtils.apiLevel;
        return expectedCrc == computedCrc;
    }

    /**
     * Maps the 4-bit block size key to a sample count: 1 gives 192; 2 to 5 give 576<<(key-2), so
     * key 4 gives 2304; 6 and 7 read an 8-bit or 16-bit value plus one; 8 to 15 give 256<<(key-8),
     * so key 12 gives 4096; 0 and keys out of range give -1.
     */
    public static int readBlockSize(int blockSizeKey, ByteReader reader) {
        if (blockSizeKey <= 0) {
            return -1;
        }
        if (blockSizeKey == 1) {
            return 192;
        }
        if (blockSizeKey <= 5) {
            return 576 << (blockSizeKey - 2);
        }
        if (blockSizeKey == 6) {
            return reader.readUnsignedByte() + 1;
        }
        if (blockSizeKey == 7) {
            return reader.readUnsignedShort() + 1;
        }
        if (blockSizeKey <= 15) {
            return 256 << (blockSizeKey - 8);
        }
        return -1;
    }
}
