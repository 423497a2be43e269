/*
 * Wraps an object array as a fixed-size list whose elements are the first length slots, starting
 * at index 0.
 */
package com.mimezo.homecountry;

public final class ImmutableObjectList extends BaseImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array without copying it, so the caller must not change it afterwards;
     * length may be smaller than the array.
     */
    public ImmutableObjectList(int length, Object[] elementData) {
        this.elements = elementData;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] dst) {
        Object[] src = this.elements;
        int length = this.length;
        System.arraycopy(src, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int endIndex() {
        return this.length;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final Object get(int i) {
        com.mimezo.x6.fe.a(i, this.length);
        Object element = this.elements[i];
        // Calling getClass() makes a null slot fail with NullPointerException instead of being
        // returned.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
