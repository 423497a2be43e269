/*
 * Singleton row type for the name field in UsernameAdapter's list; any instance equals INSTANCE.
 */
package com.mimezo.createchat;

public final class NameState implements ItemType {
    public static final NameState INSTANCE = new NameState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof NameState)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "Name";
    }

    @Override
    public final int hashCode() {
        return -72065800;
    }

    @Override
    public final int getViewType() {
        // View type 1 makes UsernameAdapter build the EditTextField row.
        return 1;
    }
}
