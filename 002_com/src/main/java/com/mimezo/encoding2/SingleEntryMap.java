/*
 * Read-only map holding exactly one pair, with the key in entries[0] and the value in entries[1].
 */
package com.mimezo.encoding2;

import com.mimezo.vision.ReadOnlyMap;

public final class SingleEntryMap extends ReadOnlyMap {
    public final transient Object[] entries;

    public SingleEntryMap(Object[] objArr) {
        super(2);
        this.entries = objArr;
    }

    @Override
    public final Object get(Object obj) {
        Object value;
        if (obj != null) {
            Object[] objArr = this.entries;
            Object key = objArr[0];
            // The getClass calls throw NullPointerException when the stored key or value is null,
            // so both slots must be filled.
            key.getClass();
            if (key.equals(obj)) {
                value = objArr[1];
                value.getClass();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        // Always reports one entry, whatever the length of the array.
        return 1;
    }
}
