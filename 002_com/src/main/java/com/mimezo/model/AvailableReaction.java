/*
 * Mutable holder of one list position; equals and hashCode rely solely on that int, and the hash
 * is the int itself, so changing it while the object is a hash key loses the entry.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class AvailableReaction {
    public int positionInList;

    public AvailableReaction() {}
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AvailableReaction)) return false;
        AvailableReaction that = (AvailableReaction) obj;
        return positionInList == that.positionInList;
    }

    @Override
    public int hashCode() {
        return positionInList;
    }

    @NonNull
    @Override
    public String toString() {
        return "AvailableReactionCustom(positionInList=" + positionInList + ')';
    }

}
