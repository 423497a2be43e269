/*
 * Bundles a track with its sample table, output writer and bytes-written counter; a
 * TrueHdRechunker exists only for audio/true-hd tracks, and the field is null otherwise.
 */
package com.mimezo.media2;

import com.mimezo.output.SampleOutput;
import com.mimezo.output.TrueHdRechunker;

public final class TrackState {
    public int bytesWritten;
    public final Track trackHolder;
    public final SampleTable sampleTable;
    public final SampleOutput writer;
    public final TrueHdRechunker trueHdParser;

    public TrackState(final Track trackHolder, final SampleTable sampleTable, final SampleOutput writer) {
        this.trackHolder = trackHolder;
        this.sampleTable = sampleTable;
        this.writer = writer;
        this.trueHdParser = "audio/true-hd".equals(trackHolder.format.sampleMimeType) ? new TrueHdRechunker() : null;
    }
}
