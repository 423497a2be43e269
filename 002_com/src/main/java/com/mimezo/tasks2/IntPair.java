package com.mimezo.tasks2;

/**
 * Immutable pair of ints. Both fields are set once in the constructor.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
