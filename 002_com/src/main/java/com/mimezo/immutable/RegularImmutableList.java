/*
 * An ImmutableList backed by the first length slots of an array. It exposes that array as its
 * backing window at offset 0, so sub-list views and toArray can copy from it directly. EMPTY is a
 * shared zero-length instance.
 */
package com.mimezo.immutable;

import com.mimezo.support.IndexChecks;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY;
    public final transient int length;
    public final transient Object[] array;

    static {
        EMPTY = new RegularImmutableList(0, new Object[0]);
    }

    public RegularImmutableList(final int length, final Object[] array) {
        // The array is stored by reference, not copied. length may be smaller than array.length,
        // and any later slots are ignored.
        this.array = array;
        this.length = length;
    }

    public final int copyIntoArray(final Object[] a) {
        System.arraycopy(this.array, 0, a, 0, this.length);
        return this.length;
    }

    public final int internalLength() {
        return this.length;
    }

    public final int internalOffset() {
        return 0;
    }

    public final Object[] internalArray() {
        return this.array;
    }

    public final Object get(final int n) {
        IndexChecks.checkIndex(n, this.length);
        // requireNonNull makes reading a null slot throw NullPointerException, so get never
        // returns null.
        return Objects.requireNonNull(this.array[n]);
    }

    public final int size() {
        return this.length;
    }
}
