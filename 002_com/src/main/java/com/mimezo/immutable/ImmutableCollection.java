/*
 * Base for read-only collections. Every mutating Collection method is final and throws
 * UnsupportedOperationException. Subclasses supply size, element copying and an optional window
 * into a backing array. toArray uses that window to copy straight from the backing array when the
 * caller's array is too small. Streams, spliterators, forEach and removeIf are routed through the
 * j$ helper classes, and their results are converted to the java.util types.
 */
package com.mimezo.immutable;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    /**
     * Passed by toArray() so the array branch below allocates an Object[] of exact size. For an
     * empty collection, toArray() returns this shared zero-length array itself.
     */
    public static final Object[] EMPTY_ARRAY;

    static {
        EMPTY_ARRAY = new Object[0];
    }

    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(final java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(final java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(final java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Object[] toArray() {
        return this.toArray(ImmutableCollection.EMPTY_ARRAY);
    }

    public final Object[] toArray(Object[] array) {
        // The getClass call forces a NullPointerException for a null array before any size logic
        // runs.
        array.getClass();
        final int size = this.size();
        final int length = array.length;
        // When the given array is too small, a new array of exactly size elements with the same
        // runtime type is returned. For example, a 3-element list passed a String[1] yields a new
        // String[3]. If a backing array exists, the range from internalOffset up to internalLength
        // is copied and returned directly, and copyIntoArray is skipped.
        if (length < size) {
            final Object[] internalArray = this.internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, this.internalOffset(), this.internalLength(), array.getClass());
            }
            // Truncating to zero first means the grown array holds only nulls, not the caller's
            // elements, before copyIntoArray fills it.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        }
        else if (length > size) {
            // A larger array gets null in the slot right after the last element, as
            // Collection.toArray specifies; slots after that one are left untouched.
            array[size] = null;
        }
        this.copyIntoArray(array);
        return array;
    }

    /**
     * Writes the elements from index 0 and returns how many were written. toArray always passes an
     * array of at least size elements.
     */
    public abstract int copyIntoArray(final Object[] p0);

    public void forEach(final Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    /**
     * Returns the backing array or null. Together with internalOffset and internalLength, which is
     * an exclusive end index in that array and not a count, it marks where this collection's
     * elements lie.
     */
    public abstract Object[] internalArray();

    public abstract int internalLength();

    public abstract int internalOffset();

    public Stream parallelStream() {
        return Stream$Wrapper.convert(this.parallelStreamImpl());
    }

    public boolean removeIf(final Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(this.spliteratorImpl());
    }

    public Stream stream() {
        return Stream$Wrapper.convert(this.streamImpl());
    }

    public Object[] toArray(final IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    public j$.util.stream.Stream parallelStreamImpl() {
        return Collection$_CC.$default$parallelStream(this);
    }

    public final j$.util.Spliterator spliteratorImpl() {
        return Spliterators.spliterator(this, 1296);
    }

    public j$.util.stream.Stream streamImpl() {
        return Collection$_CC.$default$stream(this);
    }
}
