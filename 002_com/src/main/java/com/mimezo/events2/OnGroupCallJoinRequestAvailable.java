package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChannelAdminLogEventAction2;

/**
 * Event pairing a group call id with a join request, routed under its own shared SimpleEventKey.
 * Receivers subscribed with KEY get every post, for any call. Its key is a different object from
 * the one used for removed requests, so the two kinds never reach each other's receivers.
 */
public final class OnGroupCallJoinRequestAvailable implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long callId;
    public final ChannelAdminLogEventAction2 request;

    public OnGroupCallJoinRequestAvailable(long callId, ChannelAdminLogEventAction2 request) {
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
        if (!(obj instanceof OnGroupCallJoinRequestAvailable)) {
            return false;
        }
        OnGroupCallJoinRequestAvailable onGroupCallJoinRequestAvailable = (OnGroupCallJoinRequestAvailable) obj;
        // The cheap long comparison runs first, so the request objects are compared only when the
        // ids match.
        if (this.callId != onGroupCallJoinRequestAvailable.callId) {
            return false;
        }
        return Intrinsics.areEqual(this.request, onGroupCallJoinRequestAvailable.request);
    }

    @Override
    public int hashCode() {
        long j = this.callId;
        // The hash is request.hashCode() plus 31 times the folded callId. For callId 1 and a
        // request hash h, the result is h + 31.
        return this.request.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public String toString() {
        return "OnGroupCallJoinRequestAvailable(callId=" + this.callId + ", request=" + this.request + ')';
    }
}
