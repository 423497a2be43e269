/*
 * A PendingAction that does nothing, kept as one shared instance; apply and clear are empty.
 */
package com.mimezo.callscreen;

public final class ModeNone implements PendingAction {
    public static final ModeNone instance = new ModeNone();

    @Override
    public final void apply() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModeNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals, which treats every ModeNone as equal.
        return 688861005;
    }

    @Override
    public final String toString() {
        return "ModeNone";
    }
}
