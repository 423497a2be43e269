/*
 * Shared non-loading state that ExpandButton picks when both flags are false; isOpened is answered
 * by Serializer.
 */
package com.mimezo.transcribe;

import com.mimezo.tl.helper.Serializer;

public final class IdleState implements ExpandState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean isOpened() {
        return Serializer.isOpened(this);
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    /**
     * Every IdleState equals every other, and the fixed hash keeps all instances consistent with
     * that.
     */
    @Override public final boolean equals(Object o) {
        if (this == o)
            return true;
        return o instanceof IdleState;
    }

    @Override
    public final int hashCode() {
        return -1916714092;
    }

    @Override public final String toString() {
        return "Idle";
    }
}
