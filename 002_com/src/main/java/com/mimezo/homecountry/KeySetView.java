/*
 * Key-set view that answers membership from the map and copies and iterates through the supplied
 * IndexedList.
 */
package com.mimezo.homecountry;

import java.util.Iterator;

public final class KeySetView extends i9 {

    public final transient d map;
    public final transient IndexedList list;

    public KeySetView(d map, IndexedList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int a(Object[] dst) {
        return list.a(dst);
    }

    @Override
    public final boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is always one; getClass makes a null map throw first.
        map.getClass();
        return 1;
    }
}
