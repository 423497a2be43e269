/*
 * Event carrying a group call's new connection state, routed under one shared SimpleEventKey. Each
 * post reaches every receiver subscribed with KEY, regardless of the state. equals and hashCode
 * compare payloads only.
 */
package com.mimezo.events2;

import com.mimezo.groupcall4.ConnectionState;

public final class OnGroupCallConnectionStateChanged implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final ConnectionState state;

    public OnGroupCallConnectionStateChanged(ConnectionState connectionState) {
        this.state = connectionState;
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
        if (!(obj instanceof OnGroupCallConnectionStateChanged)) {
            return false;
        }
        OnGroupCallConnectionStateChanged onGroupCallConnectionStateChanged = (OnGroupCallConnectionStateChanged) obj;
        // This compares by reference, so two events are equal only when they hold the very same
        // state object.
        return this.state == onGroupCallConnectionStateChanged.state;
    }

    @Override
    public int hashCode() {
        // The hash is the state's own hashCode, which keeps equal events hashing alike.
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "OnGroupCallConnectionStateChanged(state=" + this.state + ')';
    }
}
