/*
 * Marks the start of an update pass as the "updating_start" performance action. Its properties
 * hold only "tx_id", the same key UpdatingEndEvent writes, while eventTime is exposed through
 * getEventTime and takes part only in equals, hashCode and toString.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public final class UpdatingStartEvent extends Action {
    public final AnalyticsProperties params;

    public final int eventTime;

    public final int transactionId;

    public UpdatingStartEvent(int eventTime, int transactionId) {
        super("updating_start");
        this.eventTime = eventTime;
        this.transactionId = transactionId;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("tx_id", Integer.valueOf(transactionId));
        this.params = params;
    }

    @Override
    public final Integer getEventTime() {
        return eventTime;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    @Override
    public final boolean isPerformanceEvent() {
        return true;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UpdatingStartEvent)) {
            return false;
        }
        UpdatingStartEvent that = (UpdatingStartEvent) other;
        if (this.eventTime != that.eventTime) {
            return false;
        }
        if (this.transactionId != that.transactionId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: eventTime 10 and transactionId 7 give 317; large eventTime values wrap around
        // in int arithmetic, which only changes the hash.
        return this.eventTime * 31 + this.transactionId;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("UpdatingStartEvent(eventTime=").append(this.eventTime)
                .append(", transactionId=").append(this.transactionId).append(')');
        return append.toString();
    }
}
