/*
 * A plain holder of a start time, an end time and an int type code.
 */
package com.mimezo.render;

public final class TimingRecord {
    public long startTime;
    public long endTime;
    public int type;
}
