/*
 * A stateless list entry: every instance equals every other, with a constant hash of 20 and fixed
 * text.
 */
package com.mimezo.tasks2;

public final class GapItem implements ListEntry {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GapItem)) {
            return false;
        }
        // Any other GapItem counts as equal because there are no fields to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return 20;
    }

    @Override
    public final String toString() {
        return "Gap(length=20)";
    }
}
