/*
 * Provides a read-only ListIterator over a BackingList. A cursor moves both ways between 0 and a
 * size captured at construction, and elements are fetched with list.get. set and add always throw
 * UnsupportedOperationException.
 */
package com.mimezo.homecountry;

import com.mimezo.iterators.IteratorBase;
import com.mimezo.support.fe;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIteratorImpl extends IteratorBase implements ListIterator {
    /**
     * Captured once at construction, so later changes to the list's length do not move the
     * iteration bounds.
     */
    public final int size;
    public int cursor;
    public final BackingList list;

    /**
     * index may equal size, which starts the iterator past the last element. For example, with
     * size 3 and index 3, hasNext is false and previous returns element 2.
     */
    public ListIteratorImpl(BackingList list, int index) {
        super(4);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(fe.c(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the element at the current cursor and then advances, so nextIndex
        // rises by one.
        return elementAt(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement moves back first, so calling next and then previous returns the same
        // element twice.
        return elementAt(--cursor);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at 0, the value ListIterator defines for the start of the
        // list.
        return cursor - 1;
    }

    @Override
    public final void set(Object unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object unused) {
        throw new UnsupportedOperationException();
    }
}
