/*
 * Analytics event named session_end that carries a session length as a double, exposed as its
 * duration property.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public final class SessionEvent extends Action {
    public final double duration;
    public final AnalyticsProperties properties;

    public SessionEvent(double d) {
        super("session_end");
        this.duration = d;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("duration", d);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the doubleToLongBits hash below.
        return Double.compare(this.duration, ((SessionEvent) obj).duration) == 0;
    }

    public final int hashCode() {
        long jDoubleToLongBits = Double.doubleToLongBits(this.duration);
        // Folds the 64-bit pattern into 32 bits by XOR of its halves.
        return (int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32));
    }

    public final String toString() {
        return "SessionEvent(duration=" + this.duration + ")";
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
