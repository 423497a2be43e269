/*
 * Event carrying a group call id, a list of changed participants and a version number, routed
 * under one shared key. Every receiver subscribed with KEY gets each post, for any call. Equality,
 * hashing and toString cover all three fields.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;

import java.util.ArrayList;

public final class OnGroupCallParticipantsChanged implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long callId;
    public final ArrayList changedParticipants;
    public final int version;

    /**
     * Note the argument order: version first, then callId, then the list, which differs from the
     * field order. The list is stored as given, so changes the caller later makes to it show
     * through this event.
     */
    public OnGroupCallParticipantsChanged(int version, long callId, ArrayList changedParticipants) {
        this.callId = callId;
        this.changedParticipants = changedParticipants;
        this.version = version;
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
        if (!(obj instanceof OnGroupCallParticipantsChanged)) {
            return false;
        }
        OnGroupCallParticipantsChanged onGroupCallParticipantsChanged = (OnGroupCallParticipantsChanged) obj;
        // ArrayList.equals compares the lists element by element, in order.
        return this.callId == onGroupCallParticipantsChanged.callId && this.changedParticipants.equals(onGroupCallParticipantsChanged.changedParticipants) && this.version == onGroupCallParticipantsChanged.version;
    }

    @Override
    public int hashCode() {
        long j = this.callId;
        // This combines the fields as ((listHash + 31 * idHash) * 31) + version. An empty list
        // (hash 1) with callId 2 and version 3 gives (1 + 62) * 31 + 3 = 1956.
        return ((this.changedParticipants.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31) + this.version;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OnGroupCallParticipantsChanged(callId=");
        sb.append(this.callId);
        sb.append(", changedParticipants=");
        sb.append(this.changedParticipants);
        sb.append(", version=");
        return ToStringHelper.appendIntAndChar(sb, this.version, ')');
    }
}
