/*
 * Key-value pair fixed at construction; setValue always throws UnsupportedOperationException, and
 * either field may be null because the constructor does not check.
 */
package com.mimezo.support;

import java.io.Serializable;

public final class ImmutableEntry<K, V> extends Entry<K, V> implements Serializable {
    public final K key;
    public final V value;

    public ImmutableEntry(K key, V value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
