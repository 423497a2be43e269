/*
 * Mutable holder of the last drawn position; equality compares only that int and the hash is the
 * int itself, so changing it alters the hash of an object already stored in a set.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class ReactionCount {
    public int lastDrawnPosition;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReactionCount)) return false;
        ReactionCount that = (ReactionCount) obj;
        return lastDrawnPosition == that.lastDrawnPosition;
    }

    @Override
    public int hashCode() {
        return lastDrawnPosition;
    }

    @NonNull
    @Override
    public String toString() {
        return "ReactionCountCustom(lastDrawnPosition=" + lastDrawnPosition + ')';
    }

}
