/*
 * Pairs a time in microseconds with a position as an immutable seek target.
 */
package com.mimezo.media2;

public final class SeekPoint {
    public final long timeUs;
    public final int position;

    public SeekPoint(final long timeUs, final int position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
