/*
 * Holds a track's samples as parallel arrays of offsets, sizes, times and flags, one entry per
 * sample, and finds the first sync sample at or after a given time.
 */
package com.mimezo.media2;

import com.mimezo.tl.helper.Checks;
import com.mimezo.tl.helper.MediaUtil;

public final class SampleTable {
    public final Track track;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestampsUs;
    public final int[] flags;
    public final long durationUs;
    public final int sampleCount;

    public SampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, long durationUs) {
        // All four arrays must have the same length, or checkArgument fails.
        Checks.checkArgument(sizes.length == timesUs.length);
        Checks.checkArgument(offsets.length == timesUs.length);
        Checks.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestampsUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            // Marks the final sample.
            flags[flags.length - 1] = flags[flags.length - 1] | 0x20000000;
        }
    }

    /**
     * Starts at the index binarySearchCeil gives for timeUs and scans forward to the first sample
     * whose flags have bit 1 set, returning -1 when none follows; with flags 1, 0, 0, 1 and a
     * start of 1 it returns 3.
     */
    public final int findSyncSample(long timeUs) {
        int index = MediaUtil.binarySearchCeil(timestampsUs, timeUs, true);
        while (index < timestampsUs.length) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
