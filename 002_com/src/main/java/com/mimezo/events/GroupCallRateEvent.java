/*
 * A group-call rating action named group_call_rate. The constructor stores the call id and the
 * like or dislike rating and builds the params map that getParams returns.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class GroupCallRateEvent extends Action {
    public final AnalyticsProperties params;
    public final long callId;
    public final CallRating rate;

    public GroupCallRateEvent(long callId, CallRating rate) {
        super("group_call_rate");
        this.callId = callId;
        this.rate = rate;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        // For example, call id 42 rated Like yields call_id=42 and rate=like.
        mapProjection.put("call_id", Long.valueOf(callId));
        mapProjection.put("rate", rate.eventName);
        this.params = mapProjection;
    }

    @Override
    public AnalyticsProperties getParams() {
        return this.params;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCallRateEvent)) {
            return false;
        }
        GroupCallRateEvent groupCallRateEvent = (GroupCallRateEvent) o;
        return this.callId == groupCallRateEvent.callId && this.rate == groupCallRateEvent.rate;
    }

    public int hashCode() {
        long j = this.callId;
        // The hash is rate.hashCode() plus 31 times callId folded to an int by xoring its upper
        // and lower 32 bits. It covers exactly the two fields equals compares.
        return this.rate.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GroupCallRateEvent(callId=");
        sb.append(this.callId);
        sb.append(", rate=");
        sb.append(this.rate);
        sb.append(")");
        return sb.toString();
    }
}
