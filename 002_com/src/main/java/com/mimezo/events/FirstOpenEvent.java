/*
 * A shared, parameterless action named first_open. Every instance equals every other and returns
 * one fixed hash.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;

public final class FirstOpenEvent extends Action {
    public static final FirstOpenEvent INSTANCE = new FirstOpenEvent("first_open");

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FirstOpenEvent;
    }

    public int hashCode() {
        return -629676789;
    }

    public String toString() {
        return "FirstOpenEvent";
    }

    /**
     * The argument is cast to String, so passing anything else throws ClassCastException.
     */
    public FirstOpenEvent(Object obj) {
        super((String) obj);
    }
}
