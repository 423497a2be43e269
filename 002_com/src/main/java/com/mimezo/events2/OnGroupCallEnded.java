/*
 * Event naming a group call by id, routed under one shared key. Every receiver subscribed with KEY
 * sees each post, whichever call it names.
 */
package com.mimezo.events2;

import com.mimezo.schema.ArrayToString;

public final class OnGroupCallEnded implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long callId;

    public OnGroupCallEnded(long callId) {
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
        if (!(obj instanceof OnGroupCallEnded)) {
            return false;
        }
        return this.callId == ((OnGroupCallEnded) obj).callId;
    }

    @Override
    public int hashCode() {
        // XORs the high and low 32 bits of the id, as Long.hashCode does. For example, callId 5
        // hashes to 5, and 1L << 32 hashes to 1.
        long j = this.callId;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return ArrayToString.appendLong(new StringBuilder("OnGroupCallEnded(callId="), this.callId, ')');
    }
}
