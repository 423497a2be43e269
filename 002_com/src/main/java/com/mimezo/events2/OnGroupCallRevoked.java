/*
 * Event naming a revoked group call by id, routed under one shared key. Each post reaches every
 * receiver subscribed with KEY, whichever call it names.
 */
package com.mimezo.events2;

import com.mimezo.schema.ArrayToString;

public final class OnGroupCallRevoked implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long callId;

    public OnGroupCallRevoked(long callId) {
        this.callId = callId;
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
        if (!(obj instanceof OnGroupCallRevoked)) {
            return false;
        }
        return this.callId == ((OnGroupCallRevoked) obj).callId;
    }

    @Override
    public int hashCode() {
        // XORs the id's upper and lower 32 bits, matching Long.hashCode. For instance, callId 7
        // hashes to 7, and 1L << 32 hashes to 1.
        long j = this.callId;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return ArrayToString.appendLong(new StringBuilder("OnGroupCallRevoked(callId="), this.callId, ')');
    }
}
