/*
 * A closed int range first..last built on IntProgression. Any range whose first is above its last
 * is empty, and all empty ranges compare equal.
 */
package com.mimezo.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    static {
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    /**
     * Step is not compared, so 1..4 with step 1 equals 1..4 with step 2.
     */
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (!(this.first == intRange.first && this.last == intRange.last)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Empty ranges share -1 so they agree with equals; otherwise 2..5 hashes to 2 × 31 + 5 = 67.
     */
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
