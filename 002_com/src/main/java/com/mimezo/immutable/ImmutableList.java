/*
 * A read-only, random-access list base that needs only size and get from subclasses. Equality,
 * hashing and searching are index loops over get, and iteration goes through
 * ImmutableListIterator. subList returns this list, the shared empty list, or an ImmutableSubList
 * view over the same storage. Every positional mutator throws UnsupportedOperationException.
 */
package com.mimezo.immutable;

import com.mimezo.support.IndexChecks;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess, j$.util.List {
    /**
     * Shared by every empty list. Its list has size 0, so both hasNext and hasPrevious are false
     * and the cursor can never move.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR;

    static {
        EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
    }

    public final void add(final int i, final Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(final int i, final Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(final Object o) {
        // Because indexOf returns -1 for null, contains(null) is always false.
        return this.indexOf(o) >= 0;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof List) {
            final List list = (List)o;
            final int size = this.size();
            final int size2 = list.size();
            if (size == size2) {
                // Sizes must match first. A RandomAccess list is compared index by index; any
                // other list is walked with both iterators, and an element left over in the other
                // list makes the lists unequal.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; ++i) {
                        final Object value = this.get(i);
                        final Object value2 = list.get(i);
                        // Elements match if they are the same reference or value.equals(value2)
                        // holds, so null only matches null.
                        if (!(value == value2) && (value == null || !value.equals(value2))) {
                            return false;
                        }
                    }
                    return true;
                }
                final ImmutableListIterator listIterator = this.listIterator(0);
                final Iterator iterator = list.iterator();
                while (listIterator.hasNext()) {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    final Object next = listIterator.next();
                    final Object next2 = iterator.next();
                    if (!(next == next2) && (next == null || !next.equals(next2))) {
                        return false;
                    }
                }
                return !iterator.hasNext();
            }
        }
        return false;
    }

    public final int hashCode() {
        final int size = this.size();
        int n = 1;
        for (int i = 0; i < size; ++i) {
            // This is the List.hashCode formula: for [a, b] the result is (31 + a.hashCode()) * 31
            // + b.hashCode().
            n = n * 31 + this.get(i).hashCode();
        }
        return n;
    }

    public final int indexOf(final Object obj) {
        // Null is never searched for and always gives -1, since matching calls obj.equals on each
        // element.
        if (obj == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (obj.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public final int lastIndexOf(final Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scanning from the end returns the highest matching index.
        for (int i = this.size() - 1; i >= 0; --i) {
            if (obj.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public final Object remove(final int i) {
        throw new UnsupportedOperationException();
    }

    public final Object set(final int i, final Object obj) {
        throw new UnsupportedOperationException();
    }

    public void replaceAll(final UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    public void sort(final Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    /**
     * The default copies element by element through get; RegularImmutableList replaces this with
     * one bulk array copy.
     */
    public int copyIntoArray(final Object[] array) {
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }
        return size;
    }

    public final ImmutableListIterator listIterator(final int n) {
        final int size = this.size();
        // n may equal size, which positions the iterator after the last element; anything outside
        // 0 to size throws IndexOutOfBoundsException.
        if (n < 0 || n > size) {
            throw new IndexOutOfBoundsException(IndexChecks.formatIndex(n, size, "index"));
        }
        if (this.isEmpty()) {
            return ImmutableList.EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, n);
    }

    public ImmutableList subList(final int n, final int n2) {
        // The range is checked against this list's size before any shortcut is taken.
        IndexChecks.checkRange(n, n2, this.size());
        final int n3 = n2 - n;
        // A full range returns this list and an empty range returns the shared empty list.
        // Otherwise a view is made; for example, subList(2, 5) on a 10-element list gives offset 2
        // and length 3.
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, n, n3);
    }
}
