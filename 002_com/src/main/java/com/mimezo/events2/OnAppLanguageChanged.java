/*
 * Data-free event that serves as its own key, so the one INSTANCE is both what gets posted and
 * what receivers subscribe with.
 */
package com.mimezo.events2;

public final class OnAppLanguageChanged implements Event, EventKey {
    public static final OnAppLanguageChanged INSTANCE = new OnAppLanguageChanged();
    /**
     * Same object as INSTANCE. Because equals accepts any instance and the hash is fixed, a fresh
     * instance would still reach the same receivers.
     */
    public static final OnAppLanguageChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnAppLanguageChanged;
    }

    @Override
    public int hashCode() {
        return 1771670911;
    }

    @Override
    public String toString() {
        return "OnAppLanguageChanged";
    }
}
