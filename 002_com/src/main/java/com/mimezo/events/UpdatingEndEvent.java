/*
 * Marks the end of an update pass as the "updating_end" performance action, keyed by transaction
 * id and carrying its duration. eventTime is kept separately and returned through getEventTime
 * rather than put into the properties, which hold only "tx_id" and "duration". equals and hashCode
 * cover all three fields, so two ends of the same transaction at different times differ.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public final class UpdatingEndEvent extends Action {
    public final AnalyticsProperties params;

    public final int eventTime;

    public final int transactionId;

    public final long duration;

    public UpdatingEndEvent(int eventTime, int transactionId, long duration) {
        super("updating_end");
        this.eventTime = eventTime;
        this.transactionId = transactionId;
        this.duration = duration;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("tx_id", Integer.valueOf(transactionId));
        params.put("duration", Long.valueOf(duration));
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
        if (!(other instanceof UpdatingEndEvent)) {
            return false;
        }
        UpdatingEndEvent that = (UpdatingEndEvent) other;
        if (this.eventTime != that.eventTime) {
            return false;
        }
        if (this.transactionId != that.transactionId) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int eventTime = this.eventTime;
        int transactionId = this.transactionId;
        long duration = this.duration;
        // Example: eventTime 1, transactionId 2 and duration 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (eventTime * 31 + transactionId) * 31 + (int) (duration ^ duration >>> 32);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("UpdatingEndEvent(eventTime=").append(this.eventTime)
                .append(", transactionId=").append(this.transactionId).append(", duration=").append(this.duration)
                .append(')');
        return append.toString();
    }
}
