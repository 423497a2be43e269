/*
 * Data-free event that is its own key, so posting the single INSTANCE reaches every receiver
 * subscribed with KEY.
 */
package com.mimezo.events2;

public final class OnCallStateChanged implements Event, EventKey {
    public static final OnCallStateChanged INSTANCE = new OnCallStateChanged();
    /**
     * Alias of INSTANCE. equals accepts any instance and the hash is fixed, so all instances share
     * the same receivers.
     */
    public static final OnCallStateChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnCallStateChanged;
    }

    @Override
    public int hashCode() {
        return -1953829627;
    }

    @Override
    public String toString() {
        return "OnCallStateChanged";
    }
}
