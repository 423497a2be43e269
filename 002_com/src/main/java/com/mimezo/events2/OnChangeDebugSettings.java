/*
 * Payload-free event that acts as its own key: the shared INSTANCE is what is posted, and
 * receivers subscribe with KEY.
 */
package com.mimezo.events2;

public final class OnChangeDebugSettings implements Event, EventKey {
    public static final OnChangeDebugSettings INSTANCE = new OnChangeDebugSettings();
    /**
     * Points at INSTANCE. equals matches any instance and hashCode is constant, so every instance
     * routes to one receiver list.
     */
    public static final OnChangeDebugSettings KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnChangeDebugSettings;
    }

    @Override
    public int hashCode() {
        return -1464794974;
    }

    @Override
    public String toString() {
        return "OnChangeDebugSettings";
    }
}
