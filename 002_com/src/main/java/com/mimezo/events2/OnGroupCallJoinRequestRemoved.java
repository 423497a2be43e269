/*
 * Event pairing a group call id with a join request that is no longer pending, routed under its
 * own shared SimpleEventKey. Every receiver subscribed with KEY sees each post. It has the same
 * shape as the available-request event, but a separate key keeps the two kinds apart.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChannelAdminLogEventAction2;

public final class OnGroupCallJoinRequestRemoved implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long callId;
    public final ChannelAdminLogEventAction2 request;

    public OnGroupCallJoinRequestRemoved(long callId, ChannelAdminLogEventAction2 request) {
        this.callId = callId;
        this.request = request;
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
        if (!(obj instanceof OnGroupCallJoinRequestRemoved)) {
            return false;
        }
        OnGroupCallJoinRequestRemoved onGroupCallJoinRequestRemoved = (OnGroupCallJoinRequestRemoved) obj;
        // The ids are checked before the request objects, so mismatched calls are rejected without
        // comparing requests.
        if (this.callId != onGroupCallJoinRequestRemoved.callId) {
            return false;
        }
        return Intrinsics.areEqual(this.request, onGroupCallJoinRequestRemoved.request);
    }

    @Override
    public int hashCode() {
        long j = this.callId;
        // The hash adds request.hashCode() to 31 times the folded id. A callId of 2 with request
        // hash h gives h + 62.
        return this.request.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public String toString() {
        return "OnGroupCallJoinRequestRemoved(callId=" + this.callId + ", request=" + this.request + ')';
    }
}
