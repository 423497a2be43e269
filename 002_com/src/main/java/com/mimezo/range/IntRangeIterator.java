/*
 * Iterates a progression from start toward last by step, with hasRemaining reporting whether
 * another value is left.
 */
package com.mimezo.range;

import com.mimezo.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int last;
    public int next;
    public final int step;
    public boolean hasRemaining;

    public IntRangeIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        boolean isRemaining = false;
        // The iterator is non-empty when start is not past last in the step's direction; an empty
        // iterator parks next at last.
        if (step > 0 ? start <= last : start >= last) {
            isRemaining = true;
        }
        this.hasRemaining = isRemaining;
        this.next = this.hasRemaining ? start : last;
    }

    public final boolean hasNext() {
        return this.hasRemaining;
    }

    public final int nextInt() {
        int val = this.next;
        // Reaching last returns it once and clears hasRemaining; for (1, 5, 2) the values are 1,
        // 3, 5, and a further call throws.
        if (val == this.last) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
                return val;
            }
            throw new NoSuchElementException();
        }
        this.next = val + this.step;
        return val;
    }
}
