/*
 * Data-free event whose shared INSTANCE is both the posted event and the key that receivers
 * subscribe with.
 */
package com.mimezo.events2;

public final class OnPhoneCallVisibilityChanged implements Event, EventKey {
    public static final OnPhoneCallVisibilityChanged INSTANCE = new OnPhoneCallVisibilityChanged();
    /**
     * Same object as INSTANCE. All instances compare equal and hash to one constant, so each of
     * them reaches the same receivers.
     */
    public static final OnPhoneCallVisibilityChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnPhoneCallVisibilityChanged;
    }

    @Override
    public int hashCode() {
        return -217944742;
    }

    @Override
    public String toString() {
        return "OnPhoneCallVisibilityChanged";
    }
}
