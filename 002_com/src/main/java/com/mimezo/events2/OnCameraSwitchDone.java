/*
 * Event with no payload whose INSTANCE doubles as its routing key, so subscribers register with
 * KEY and get every post of INSTANCE.
 */
package com.mimezo.events2;

public final class OnCameraSwitchDone implements Event, EventKey {
    public static final OnCameraSwitchDone INSTANCE = new OnCameraSwitchDone();
    /**
     * Same object as INSTANCE. Since any instance compares equal and hashes alike, lookup finds
     * the same receivers for each of them.
     */
    public static final OnCameraSwitchDone KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnCameraSwitchDone;
    }

    @Override
    public int hashCode() {
        return -511449985;
    }

    @Override
    public String toString() {
        return "OnCameraSwitchDone";
    }
}
