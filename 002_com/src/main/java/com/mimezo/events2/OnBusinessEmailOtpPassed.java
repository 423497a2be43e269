/*
 * Data-free event that is its own key: the shared INSTANCE is posted, and receivers subscribe with
 * KEY, which is the same object.
 */
package com.mimezo.events2;

public final class OnBusinessEmailOtpPassed implements Event, EventKey {
    public static final OnBusinessEmailOtpPassed INSTANCE = new OnBusinessEmailOtpPassed();
    /**
     * Alias of INSTANCE. Any instance compares equal and hashes alike, so all instances route to
     * the same receivers.
     */
    public static final OnBusinessEmailOtpPassed KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnBusinessEmailOtpPassed;
    }

    @Override
    public int hashCode() {
        return -164352317;
    }

    @Override
    public String toString() {
        return "OnBusinessEmailOtpPassed";
    }
}
