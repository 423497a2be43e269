/*
 * Event reporting a call's signal bar count, routed under a single shared SimpleEventKey. Every
 * receiver subscribed with KEY gets each post, whatever the bar count is. Equality and hashing go
 * by bars alone.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;

public final class OnCallSignalBars implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final int bars;

    public OnCallSignalBars(int bars) {
        this.bars = bars;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCallSignalBars)) {
            return false;
        }
        return this.bars == ((OnCallSignalBars) obj).bars;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so an event with 3 bars hashes to 3.
        return this.bars;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("OnCallSignalBars(bars="), this.bars, ')');
    }
}
