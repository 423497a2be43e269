/*
 * Event without payload whose INSTANCE doubles as its routing key, so subscribers register with
 * KEY and are reached whenever INSTANCE is posted.
 */
package com.mimezo.events2;

public final class OnAppUpdateAvailableInStore implements Event, EventKey {
    public static final OnAppUpdateAvailableInStore INSTANCE = new OnAppUpdateAvailableInStore();
    /**
     * Points at INSTANCE. Since equals matches any instance and hashCode is constant, lookup
     * succeeds for every instance of this class.
     */
    public static final OnAppUpdateAvailableInStore KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnAppUpdateAvailableInStore;
    }

    @Override
    public int hashCode() {
        return 470270969;
    }

    @Override
    public String toString() {
        return "OnAppUpdateAvailableInStore";
    }
}
