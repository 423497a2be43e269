/*
 * A two-way cursor over an ImmutableList that reads elements through get and refuses add and set.
 * The list size is captured once at construction. cursor is the index the next call to next()
 * returns, ranging from 0 to size.
 */
package com.mimezo.immutable;

import com.mimezo.iterators.IteratorBase;
import com.mimezo.support.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends IteratorBase implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int cursor;

    public ImmutableListIterator(final ImmutableList list, final int cursor) {
        super(3);
        final int size = list.size();
        // Starting positions from 0 through size are allowed; size places the cursor after the
        // last element.
        if (cursor < 0 || cursor > size) {
            throw new IndexOutOfBoundsException(IndexChecks.formatIndex(cursor, size, "index"));
        }
        this.size = size;
        this.cursor = cursor;
        this.list = list;
    }

    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(final int n) {
        return this.list.get(n);
    }

    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    public final Object next() {
        if (this.hasNext()) {
            // next returns the element at cursor and then advances, while previous steps back
            // first. So next followed by previous returns the same element: from cursor 1, next
            // returns index 1 and previous returns index 1 again.
            return this.elementAt(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final Object previous() {
        if (this.hasPrevious()) {
            return this.elementAt(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator requires.
        return this.cursor - 1;
    }

    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
