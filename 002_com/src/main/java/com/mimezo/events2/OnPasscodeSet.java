/*
 * Event with no payload that acts as its own key, so posting INSTANCE reaches everyone subscribed
 * with KEY.
 */
package com.mimezo.events2;

public final class OnPasscodeSet implements Event, EventKey {
    public static final OnPasscodeSet INSTANCE = new OnPasscodeSet();
    /**
     * Alias of INSTANCE. equals accepts any instance and the hash is fixed, so every instance
     * shares one receiver list.
     */
    public static final OnPasscodeSet KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnPasscodeSet;
    }

    @Override
    public int hashCode() {
        return 1947769056;
    }

    @Override
    public String toString() {
        return "OnPasscodeSet";
    }
}
