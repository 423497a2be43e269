/*
 * Payload-free event that is its own key: the shared INSTANCE is posted, and receivers register
 * with KEY to hear it.
 */
package com.mimezo.events2;

public final class OnGroupCallVisibilityChanged implements Event, EventKey {
    public static final OnGroupCallVisibilityChanged INSTANCE = new OnGroupCallVisibilityChanged();
    /**
     * Alias of INSTANCE. equals accepts every instance and the hash is constant, so a fresh
     * instance would reach the same receivers.
     */
    public static final OnGroupCallVisibilityChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnGroupCallVisibilityChanged;
    }

    @Override
    public int hashCode() {
        return -614745879;
    }

    @Override
    public String toString() {
        return "OnGroupCallVisibilityChanged";
    }
}
