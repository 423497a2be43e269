/*
 * Immutable record of one sample's size, time in microseconds and keyframe flag.
 */
package com.mimezo.media2;

public final class SampleInfo {
    public final long timeUs;
    public final boolean keyframe;
    public final int size;

    public SampleInfo(int size, long timeUs, boolean keyframe) {
        this.timeUs = timeUs;
        this.keyframe = keyframe;
        this.size = size;
    }
}
