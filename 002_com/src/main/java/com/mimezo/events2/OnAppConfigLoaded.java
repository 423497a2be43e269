/*
 * Data-free event whose single INSTANCE is also its own routing key, so posting INSTANCE reaches
 * every receiver subscribed with KEY.
 */
package com.mimezo.events2;

public final class OnAppConfigLoaded implements Event, EventKey {
    public static final OnAppConfigLoaded INSTANCE = new OnAppConfigLoaded();
    /**
     * An alias of INSTANCE. Other instances route the same way, since equals and hashCode treat
     * all instances alike.
     */
    public static final OnAppConfigLoaded KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnAppConfigLoaded;
    }

    @Override
    public int hashCode() {
        return -1822176380;
    }

    @Override
    public String toString() {
        return "OnAppConfigLoaded";
    }
}
