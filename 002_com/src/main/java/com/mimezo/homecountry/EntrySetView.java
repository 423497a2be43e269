/*
 * Entry-set view whose size is fixed at one. Membership checks go to the backing map, while
 * copying and iteration both go through the list returned by h().
 */
package com.mimezo.homecountry;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends i9 {

    public final transient Object[] items;
    public final transient int count;
    public final transient com.mimezo.u6.f backingMap;

    public EntrySetView(com.mimezo.u6.f backingMap, Object[] items) {
        this.backingMap = backingMap;
        this.items = items;
        // Count is one no matter how long the items array is.
        this.count = 1;
    }

    @Override
    public final int a(Object[] dst) {
        return h().a(dst);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so an entry (k, v) counts only when backingMap.get(k)
            // equals v.
            if (value != null && value.equals(backingMap.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return h().listIterator(0);
    }

    @Override
    public final int size() {
        return count;
    }
}
