/*
 * Data-free event whose single INSTANCE doubles as its routing key, reaching every receiver
 * subscribed with KEY.
 */
package com.mimezo.events2;

public final class OnHideBulletin implements Event, EventKey {
    public static final OnHideBulletin INSTANCE = new OnHideBulletin();
    /**
     * Points at INSTANCE. Since all instances are equal and share one hash, each of them routes
     * identically.
     */
    public static final OnHideBulletin KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnHideBulletin;
    }

    @Override
    public int hashCode() {
        return -201874003;
    }

    @Override
    public String toString() {
        return "OnHideBulletin";
    }
}
