/*
 * Rate-limits actions. debounce runs an action only when at least intervalMs has passed since the
 * last accepted run, measured on the monotonic elapsedRealtime clock, and silently drops it
 * otherwise. equals and hashCode use only the interval.
 */
package com.mimezo.ui.widgets;

import android.os.SystemClock;

import com.mimezo.callbacks2.Action;
import com.mimezo.schema.ToStringAndHash;

import java.util.concurrent.atomic.AtomicLong;

public final class DebounceContext {
    public final long intervalMs;
        public final AtomicLong lastEmitMs = new AtomicLong(0);

    public DebounceContext() {
        this(500L);
    }

    public DebounceContext(long timeMs) {
        this.intervalMs = timeMs;
    }

    public final void debounce(Action action) {
        long now = SystemClock.elapsedRealtime();
        long current = this.lastEmitMs.get();
        // The compareAndSet lets only one of several concurrent callers claim a window. For
        // example, with 500 ms and a last run at 1000, a call at 1400 is dropped and a call at
        // 1500 runs.
        if (now - current >= this.intervalMs && this.lastEmitMs.compareAndSet(current, now)) {
            action.run();
        }
    }

    public final int hashCode() {
        long interval = this.intervalMs;
        return (int) (interval ^ (interval >>> 32));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebounceContext)) {
            return false;
        }
        return this.intervalMs == ((DebounceContext) obj).intervalMs;
    }

    public final String toString() {
        return ToStringAndHash.appendLong(new StringBuilder("DebounceContext(timeMs="), this.intervalMs, ')');
    }
}
