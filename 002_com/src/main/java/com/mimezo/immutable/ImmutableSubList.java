/*
 * A read-only view of a contiguous range of another ImmutableList, storing only the parent, a
 * start offset and a length. Reads are shifted into the parent. The backing-array window is
 * shifted the same way, so toArray can still copy straight from the parent's array.
 */
package com.mimezo.immutable;

import com.mimezo.support.IndexChecks;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList fullList;

    public ImmutableSubList(final ImmutableList fullList, final int offset, final int length) {
        this.fullList = fullList;
        this.offset = offset;
        this.length = length;
    }

    public final int internalLength() {
        // An exclusive end index in the backing array, not a count. With the parent at offset 0, a
        // view with offset 2 and length 3 gives 5.
        return this.fullList.internalOffset() + this.offset + this.length;
    }

    public final int internalOffset() {
        return this.offset + this.fullList.internalOffset();
    }

    public final Object[] internalArray() {
        return this.fullList.internalArray();
    }

    public final Object get(final int n) {
        // The index is checked against the view's length before being shifted, so elements of the
        // parent outside the range cannot be read.
        IndexChecks.checkIndex(n, this.length);
        return this.fullList.get(n + this.offset);
    }

    public final ImmutableList subList(final int n, final int n2) {
        // The range is checked against this view, then translated by offset and requested from the
        // parent. A view of a view is therefore built on the parent, not on this view.
        IndexChecks.checkRange(n, n2, this.length);
        final ImmutableList fullList = this.fullList;
        final int offset = this.offset;
        return fullList.subList(n + offset, n2 + offset);
    }

    public final int size() {
        return this.length;
    }
}
