/*
 * Read-only Map that holds exactly one pair, with the key at entries[0] and the value at
 * entries[1]. Lookups compare against that key. Entry, key and value views are created on first
 * use and cached in transient fields. put, putAll, remove(key) and clear throw
 * UnsupportedOperationException. compute, merge, replace and similar methods pass this map to the
 * Map$_CC default implementations.
 */
package com.mimezo.support;

import j$.util.Map$_CC;
import java.util.Objects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class SingletonImmutableMap implements Map, Serializable, j$.util.Map {
	public transient EntrySetView entrySetView;
	public transient KeySetView keySetView;
	public transient ValueCollection valueCollection;
	/**
	 * Key in slot 0, value in slot 1; every view is built over this same array.
	 */
	public final transient Object[] entries;

	public SingletonImmutableMap(Object[] entry) {
		this.entries = entry;
	}

	@Override
	public final void clear() {
		// clear, put, putAll and remove(key) all reject changes by throwing.
		throw new UnsupportedOperationException();
	}

	@Override
	public Object compute(Object key, BiFunction function) {
		return Map$_CC.$default$compute(this, key, function);
	}

	@Override
	public Object computeIfAbsent(Object key, Function function) {
		return Map$_CC.$default$computeIfAbsent(this, key, function);
	}

	@Override
	public Object computeIfPresent(Object key, BiFunction function) {
		return Map$_CC.$default$computeIfPresent(this, key, function);
	}

	@Override
	public final boolean containsKey(Object object) {
		// Goes through get, so it is true only for a non-null key equal to the stored one.
		return this.get(object) != null;
	}

	@Override
	public final boolean containsValue(Object object) {
		ValueCollection cached = this.valueCollection;
		// Index 1 selects the values; keySet builds the same collection type with 0 for the keys.
		ValueCollection values = cached == null ?
				(this.valueCollection = new ValueCollection(1, this.entries)) : cached;
		return values.contains(object);
	}

	@Override
	public final Set entrySet() {
		EntrySetView cached = this.entrySetView;
		EntrySetView entrySet = cached == null ?
				(this.entrySetView = new EntrySetView(this, this.entries)) : cached;
		return entrySet;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof Map)) {
			return false;
		} else {
			Map other = (Map) object;
			// Any Map with an equal entry set is equal, whatever its class.
			return this.entrySet().equals(other.entrySet());
		}
	}

	@Override
	public void forEach(BiConsumer consumer) {
		Map$_CC.$default$forEach(this, consumer);
	}

	@Override
	public final Object get(Object object) {
		Object value;
		// A null key never matches and yields null. On a match, both stored slots must be
		// non-null, because requireNonNull throws on either.
		if (object != null) {
			Object[] entries = this.entries;
			Object key = entries[0];
			Objects.requireNonNull(key);
			if (key.equals(object)) {
				value = entries[1];
				Objects.requireNonNull(value);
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
	public final Object getOrDefault(Object key, Object defaultValue) {
		// get never returns a stored null, so a null result means the key is absent and the
		// default is returned.
		Object value = get(key);
		if (value != null) {
			return value;
		}
		return defaultValue;
	}

	@Override
	public final int hashCode() {
		EntrySetView cached = this.entrySetView;
		EntrySetView entrySet = cached == null ?
				(this.entrySetView = new EntrySetView(this, this.entries)) : cached;
		// Hashes the cached entry view, the same view that equals compares.
		return HashUtils.hashCodeOf(entrySet);
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final Set keySet() {
		// Cached after the first call, so repeated keySet calls return the same view object.
		KeySetView keySet = this.keySetView;
		if (keySet == null) {
			keySet =
					new KeySetView(
							this, new ValueCollection(0, this.entries));
			this.keySetView = keySet;
		}
		return keySet;
	}

	@Override
	public Object merge(Object key, Object value, BiFunction function) {
		return Map$_CC.$default$merge(this, key, value, function);
	}

	@Override
	public final Object put(Object object_1, Object object_2) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void putAll(Map map) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object putIfAbsent(Object key, Object value) {
		return Map$_CC.$default$putIfAbsent(this, key, value);
	}

	@Override
	public boolean remove(Object key, Object value) {
		return Map$_CC.$default$remove(this, key, value);
	}

	@Override
	public Object replace(Object key, Object value) {
		return Map$_CC.$default$replace(this, key, value);
	}

	@Override
	public void replaceAll(BiFunction function) {
		Map$_CC.$default$replaceAll(this, function);
	}

	@Override
	public final Object remove(Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int size() {
		return 1;
	}

	@Override
	public final String toString() {
		boolean first = true;
		// Initial capacity is size() * 8, capped at 2^30.
		int capacity = (int) Math.min(1 * 8L, 1073741824L);
		StringBuilder builder = new StringBuilder(capacity);
		builder.append('{');
		// With one entry the separator is never written, and the result is {key=value}.
		for (Object item : this.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			if (!first) {
				builder.append(", ");
			}
			builder.append(entry.getKey());
			builder.append('=');
			builder.append(entry.getValue());
			first = false;
		}
		return builder.append('}').toString();
	}

	@Override
	public final Collection values() {
		ValueCollection cached = this.valueCollection;
		ValueCollection values = cached == null ?
				(this.valueCollection = new ValueCollection(1, this.entries)) : cached;
		return values;
	}

	@Override
	public boolean replace(Object key, Object oldValue, Object newValue) {
		return Map$_CC.$default$replace(this, key, oldValue, newValue);
	}
}
