/*
 * Pairs an Android CellInfo with a caller-supplied receive time in nanoseconds; loading the class
 * writes one error-level log line about the two clocks and then raises a public flag.
 */
package com.mimezo.cell;

import android.os.SystemClock;
import android.telephony.CellInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimezo.logging.LoggerRegistry;

public final class CellWrapper {
    /**
     * Becomes true at the end of the static initializer, but it is public and writable, so other
     * code can also change it.
     */
    public static boolean initialized;

    static {
        // Logs the offset between the elapsed-realtime clock and System.nanoTime().
        LoggerRegistry.forTag("CellWrapper").error("nano time delay:" + (SystemClock.elapsedRealtimeNanos() - System.nanoTime()));
        initialized = true;
    }
    @Nullable
    public final CellInfo cellInfo;
    public final long timestampNanos;

    /**
     * The argument is marked NonNull while the field is Nullable; both values are stored as given,
     * without checks.
     */
    public CellWrapper(@NonNull CellInfo cellInfo, long realTimeReceivedNanos) {
        this.cellInfo = cellInfo;
        this.timestampNanos = realTimeReceivedNanos;
    }
}
