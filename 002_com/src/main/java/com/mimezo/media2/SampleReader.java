/*
 * Writes one track's samples from fragmented media to a SampleOutput, with each sample's
 * encryption header before its data. advance walks sampleIndex through the runs whose lengths are
 * in holder.runLengths, currentSegment picks the encryption box for the current sample, and
 * writeSample emits the signal byte, IV and any subsample block. reset zeroes every counter and
 * clears started, after which currentSegment returns null and advance returns false until started
 * is set again.
 */
package com.mimezo.media2;

import com.mimezo.output.SampleOutput;
import com.mimezo.tl.helper.ParsableBytes;

public final class SampleReader {
    public final SampleOutput output;
    public SampleTable track;
    public SampleDefaults segment;
    /**
     * Per-fragment data: run lengths, base time, encryption box and buffered encryption bytes.
     */
    public final FragmentState holder;
    public boolean started;
    public int chunkIndex;
    public int pendingSkip;
    public int sampleIndex;

    public int chunkSampleIndex;
    /**
     * Holds the default IV when the encryption box has no per-sample IV.
     */
    public final ParsableBytes nalBuffer;
    /**
     * One-byte buffer for the signal byte.
     */
    public final ParsableBytes sampleBuffer;
    /**
     * Scratch space for a built or adjusted subsample block.
     */
    public final ParsableBytes headerBuffer;

    public SampleReader(SampleOutput output, SampleTable track, SampleDefaults segment) {
        this.output = output;
        this.track = track;
        this.segment = segment;
        this.holder = new FragmentState();
        this.headerBuffer = new ParsableBytes();
        this.sampleBuffer = new ParsableBytes(1);
        this.nalBuffer = new ParsableBytes();
        this.track = track;
        this.segment = segment;
        // The output gets the track's format before any sample is written.
        output.setFormat(track.track.format);
        reset();
    }

    /**
     * Returns null when not started or not encrypted; the fragment's own box wins over the track's
     * box at the fragment's description index.
     */
    public final EncryptionBox currentSegment() {
        if (!started) {
            return null;
        }
        FragmentState sampleTableHolder = holder;
        int sampleDescriptionIndex = sampleTableHolder.defaults.descriptionIndex;
        EncryptionBox explicit = sampleTableHolder.encryptionBox;
        if (explicit == null) {
            EncryptionBox[] boxes = track.track.encryptionBoxes;
            explicit = boxes == null ? null : boxes[sampleDescriptionIndex];
        }
        if (explicit == null || !explicit.isEncrypted) {
            return null;
        }
        return explicit;
    }

    /**
     * Counts one sample and moves within the current run, returning true while the run continues
     * and false when it ends or reading has not started; with runLengths[0] equal to 3, three
     * calls give true, true, false and leave chunkIndex at 1.
     */
    public final boolean advance() {
        sampleIndex++;
        if (!started) {
            return false;
        }
        int i = chunkSampleIndex + 1;
        chunkSampleIndex = i;
        if (i == holder.runLengths[chunkIndex]) {
            chunkIndex++;
            chunkSampleIndex = 0;
            return false;
        }
        return true;
    }

    // Writes the signal byte and the initialization vector, followed by the subsample data when needed.
    public final int writeSample(int position, int trackEncryptionBoxIv) {
        // An unencrypted sample writes nothing and returns 0.
        EncryptionBox segmentEncryption = currentSegment();
        if (segmentEncryption == null) {
            return 0;
        }

        int writeSize;
        ParsableBytes encryptionInitializationVector;
        // A nonzero ivSize reads the IV from holder.encryptionData, the same buffer the subsample
        // block is read from later; otherwise the box's defaultIv is loaded into nalBuffer.
        if (segmentEncryption.ivSize != 0) {
            encryptionInitializationVector = holder.encryptionData;
            writeSize = segmentEncryption.ivSize;
        } else {
            byte[] keyData = segmentEncryption.defaultIv;
            writeSize = keyData.length;
            encryptionInitializationVector = nalBuffer;
            encryptionInitializationVector.resetData(writeSize, keyData);
        }
        int i = sampleIndex;
        FragmentState v = holder;
        boolean hasSubsamples = v.usesEncryption && v.subsampleEncrypted[i];

        boolean encrypted = hasSubsamples || trackEncryptionBoxIv != 0;

        ParsableBytes wrapper = sampleBuffer;
        // Signal byte: the IV size in the low bits plus 0x80 when a subsample block follows, so an
        // 8-byte IV with a block gives 0x88.
        wrapper.data[0] = (byte) (writeSize | (encrypted ? 0x80 : 0));
        wrapper.setPosition(0);
        SampleOutput y = output;
        y.writeData(1, wrapper);
        y.writeData(writeSize, encryptionInitializationVector);

        if (encrypted) {
            ParsableBytes buffer = headerBuffer;
            int sampleCount;
            if (!hasSubsamples) {
                // One synthetic subsample entry: a count of 1, then
                // trackEncryptionBoxIv as a 2-byte value, then position as 4 big-endian bytes. For
                // example, values 5 and 1000 give 00 01 00 05 00 00 03 E8.
                buffer.resetLength(8);
                byte[] s = buffer.data;
                s[0] = 0;
                s[1] = 1;
                s[2] = (byte) ((trackEncryptionBoxIv >> 8) & 0xFF);
                s[3] = (byte) ((trackEncryptionBoxIv & 0xFF));
                s[4] = (byte) (((position >> 24) & 0xFF));
                s[5] = (byte) (((position >> 16) & 0xFF));
                s[6] = (byte) (((position >> 8) & 0xFF));
                s[7] = (byte) ((position & 0xFF));
                y.writeData(8, buffer);
                // With an 8-byte IV this returns 8 + 8 + 1 = 17.
                return writeSize + 8 + 1;
            } else {
                ParsableBytes encryptionData = holder.encryptionData;
                // Reads the subsample count, then steps back 2 bytes so the count is written with
                // the entries; 3 subsamples give 2 + 3 * 6 = 20 bytes.
                int subsampleCount = encryptionData.readUnsignedShort();
                encryptionData.skipBytes(-2);
                sampleCount = 2 + subsampleCount * 6;
                if (trackEncryptionBoxIv != 0) {
                    buffer.resetLength(sampleCount);
                    byte[] s = buffer.data;
                    encryptionData.readBytes(0, sampleCount, s);
                    // Adds trackEncryptionBoxIv to the first entry's 2-byte clear count, keeping
                    // the low 16 bits: 10 plus 5 writes 15.
                    int value = ((s[2] & 0xFF) << 8) | (s[3] & 0xFF);
                    value += trackEncryptionBoxIv;
                    s[2] = (byte) ((value >> 8) & 0xFF);
                    s[3] = (byte) ((value & 0xFF));
                } else {
                    // With nothing to add, the block is written straight from encryptionData.
                    buffer = encryptionData;
                }
                y.writeData(sampleCount, buffer);
                // Total bytes written: signal byte, IV and block.
                return writeSize + sampleCount + 1;
            }
        }

        // No block follows, so only the signal byte and IV were written.
        return writeSize + 1;
    }

    /**
     * Clears fragment state and counters before a new fragment; started stays false until it is
     * set again.
     */
    public final void reset() {
        FragmentState holder2 = holder;
        holder2.runCount = 0;
        holder2.baseTime = 0L;
        holder2.hasBaseTime = false;
        holder2.usesEncryption = false;
        holder2.encryptionPending = false;
        holder2.encryptionBox = null;
        sampleIndex = 0;
        chunkIndex = 0;
        chunkSampleIndex = 0;
        pendingSkip = 0;
        started = false;
    }
}
