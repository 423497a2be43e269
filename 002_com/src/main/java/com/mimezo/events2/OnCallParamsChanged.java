/*
 * Event with no payload whose single INSTANCE acts as both the posted event and the key that
 * receivers subscribe under.
 */
package com.mimezo.events2;

public final class OnCallParamsChanged implements Event, EventKey {
    public static final OnCallParamsChanged INSTANCE = new OnCallParamsChanged();
    /**
     * Same object as INSTANCE. equals accepts any instance and the hash is constant, so every
     * instance routes here.
     */
    public static final OnCallParamsChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnCallParamsChanged;
    }

    @Override
    public int hashCode() {
        return -869656980;
    }

    @Override
    public String toString() {
        return "OnCallParamsChanged";
    }
}
