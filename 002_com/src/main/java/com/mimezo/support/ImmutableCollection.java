/*
 * Base for read-only collections: add, remove, addAll, removeAll, retainAll and clear throw
 * UnsupportedOperationException. Subclasses supply size and copyIntoArray, and may expose a
 * backing array through internalArray with start and end bounds. toArray copies that backing range
 * directly when one is present; otherwise it sizes an array and fills it with copyIntoArray.
 * Stream, spliterator, forEach, removeIf and toArray(IntFunction) go through j$ default
 * implementations, and the Wrapper classes convert between j$ and java.util types.
 */
package com.mimezo.support;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable, Collection {
    /**
     * For an empty collection toArray() returns this shared array itself, since its length already
     * equals size 0.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] dst) {
        Objects.requireNonNull(dst);
        int size = size();
        int dstLength = dst.length;
        // Too small: a new array is made with dst's runtime component type, and dst itself is not
        // filled.
        if (dstLength < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                // copyOfRange keeps dst's array class, so a String[0] argument yields a String[]
                // holding end minus start elements.
                return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), dst.getClass());
            }
            if (dstLength != 0) {
                // Shrinking to zero first means the resized array starts as all nulls instead of
                // holding copies of the caller's elements.
                dst = Arrays.copyOf(dst, 0);
            }
            dst = Arrays.copyOf(dst, size);
        } else if (dstLength > size) {
            // Per the Collection.toArray contract, the slot after the last element is nulled; for
            // example, size 3 into length 5 nulls index 3.
            dst[size] = null;
        }
        // copyIntoArray must fill indices 0 to size-1; its return value is ignored here.
        copyIntoArray(0, dst);
        return dst;
    }

    /**
     * Null means no backing array, so toArray copies through copyIntoArray; a subclass that
     * returns an array must also override internalArrayStart and internalArrayEnd, which otherwise
     * throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(java.util.Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        // ORDERED | NONNULL | IMMUTABLE
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    public abstract int copyIntoArray(int offset, Object[] dst);
}
