/*
 * Stores objects in a power-of-two array indexed by a mixed, masked hash. addDisposable inserts
 * without duplicates and rehashes when size reaches threshold, and shiftBack removes a slot while
 * keeping later probe chains reachable. offerItem uses the same fields as a ring buffer instead,
 * reading size as the tail, mask as the head and threshold as the wrap mask.
 */
package com.mimezo.rx.internal;

import com.mimezo.collections.ArrayUtils;
import com.mimezo.disposables.Disposable;
import com.mimezo.model.Item;

public final class OpenHashSet {
    public Object[] values;
    public int mask;
    public int size;
    public int threshold;

    // Open addressing with linear probing; grows once the load factor is reached
    public final void addDisposable(Disposable d) {
        Object[] values = this.values;
        int mask = this.mask;
        // Multiplies the hash code by a fixed constant and folds the top 16 bits into the low ones
        // before masking, so values and mask must already hold a power-of-two array and its length
        // minus one.
        int hash = d.hashCode() * -1640531527;
        int pos = (hash ^ (hash >>> 16)) & mask;
        Object current = values[pos];
        if (current != null) {
            // An equal element already in the probe chain leaves the set unchanged.
            if (current.equals(d)) {
                return;
            }
            do {
                pos++;
                pos &= mask;
                current = values[pos];
                if (current == null) {
                    break;
                }
            } while (!current.equals(d));
            if (current != null) {
                return;
            }
        }
        values[pos] = d;
        this.size++;
        if (this.size >= this.threshold) {
            // Example: capacity 16 has mask 15 and threshold 12, so the 12th insert moves to 32
            // slots with threshold 24.
            Object[] oldValues = this.values;
            int length = oldValues.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            Object[] newValues = new Object[newCapacity];
            int remaining = this.size;
            while (true) {
                int next = remaining - 1;
                if (remaining == 0) {
                    break;
                }
                Object entry;
                do {
                    // Scans the old array downward from its end, skipping empty slots, and stops
                    // after size entries have been reinserted by linear probing.
                    length--;
                    entry = oldValues[length];
                } while (entry == null);
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ (entryHash >>> 16)) & newMask;
                if (newValues[slot] != null) {
                    do {
                        slot++;
                        slot &= newMask;
                    } while (newValues[slot] != null);
                }
                newValues[slot] = oldValues[length];
                remaining = next;
            }
            this.mask = newMask;
            this.threshold = (int) (((float) newCapacity) * 0.75f);
            this.values = newValues;
        }
    }

    // Clears a slot and moves later entries of the probe chain back into it
    public final void shiftBack(int pos, int mask, Object[] entries) {
        this.size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                Object entry = entries[next];
                if (entry == null) {
                    entries[pos] = null;
                    return;
                }
                int hashCode = entry.hashCode() * -1640531527;
                int slot = (hashCode ^ (hashCode >>> 16)) & mask;
                // An entry moves back only if its home slot lies outside the cyclic range after
                // pos up to next, so it stays reachable. With mask 7 and pos 2, an entry at 3
                // whose home is 2 moves to 2, but one whose home is 3 stays.
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    entries[pos] = entry;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }

    // Appends to the ring buffer and doubles it once it is full
    public final void offerItem(Item item) {
        Object[] buffer = this.values;
        int tail = this.size;
        buffer[tail] = item;
        this.size = (tail + 1) & this.threshold;
        // When the tail catches up with the head, the buffer doubles: an overflowed length throws,
        // the contents are copied so the head starts at index 0, and the tail becomes the old
        // length.
        if (this.size == this.mask) {
            int length = buffer.length;
            int headOffset = length - this.mask;
            int newLength = length << 1;
            if (newLength < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            Object[] grown = new Object[newLength];
            ArrayUtils.copyInto(0, this.mask, length, buffer, grown);
            Object[] current = this.values;
            ArrayUtils.copyInto(headOffset, 0, this.mask, current, grown);
            this.values = grown;
            this.mask = 0;
            this.size = length;
            this.threshold = newLength - 1;
        }
    }
}
