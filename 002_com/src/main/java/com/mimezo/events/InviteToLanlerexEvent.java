/*
 * A shared, parameterless action named invite_to_lanlerex. Every instance equals every other and
 * all return one fixed hash, so which instance is used never affects equality.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;

public final class InviteToLanlerexEvent extends Action {
    public static final InviteToLanlerexEvent INSTANCE = new InviteToLanlerexEvent("invite_to_lanlerex");

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InviteToLanlerexEvent;
    }

    public int hashCode() {
        return 360785154;
    }

    public String toString() {
        return "InviteToLanlerexEvent";
    }

    public InviteToLanlerexEvent(Object obj) {
        super((String) obj);
    }
}
