/*
 * Data-free event whose single INSTANCE is also its routing key, so receivers subscribe with KEY
 * and are reached by every post of INSTANCE.
 */
package com.mimezo.events2;

public final class OnGroupCallSelfParamsChanged implements Event, EventKey {
    public static final OnGroupCallSelfParamsChanged INSTANCE = new OnGroupCallSelfParamsChanged();
    /**
     * Same object as INSTANCE. Any instance compares equal and hashes to the same fixed value, so
     * all instances route to one list.
     */
    public static final OnGroupCallSelfParamsChanged KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnGroupCallSelfParamsChanged;
    }

    @Override
    public int hashCode() {
        return -1549511671;
    }

    @Override
    public String toString() {
        return "OnGroupCallSelfParamsChanged";
    }
}
