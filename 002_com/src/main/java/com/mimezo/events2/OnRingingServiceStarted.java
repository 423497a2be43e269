/*
 * Event with no payload that is its own key: posting the single INSTANCE reaches each receiver
 * subscribed with KEY.
 */
package com.mimezo.events2;

public final class OnRingingServiceStarted implements Event, EventKey {
    public static final OnRingingServiceStarted INSTANCE = new OnRingingServiceStarted();
    /**
     * Alias of INSTANCE. Since equals matches any instance and the hash is constant, all instances
     * route to the same receivers.
     */
    public static final OnRingingServiceStarted KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnRingingServiceStarted;
    }

    @Override
    public int hashCode() {
        return 1533453370;
    }

    @Override
    public String toString() {
        return "OnRingingServiceStarted";
    }
}
