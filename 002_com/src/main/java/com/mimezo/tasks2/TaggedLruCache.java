/*
 * Size-bounded least-recently-used cache of string keys that also indexes keys of the form
 * group@item by group. Under the object's lock, put, remove and trimToSize keep three things in
 * step: the access-ordered map, the running size (the sum of sizeOf over all entries) and
 * groupIndex, which maps each group to its item strings. Subclasses supply sizeOf and may override
 * onEntryRemoved to react when a value is replaced, removed or evicted.
 */
package com.mimezo.tasks2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TaggedLruCache {
    
    /**
     * Sum of safeSizeOf over the current values. It grows on put and shrinks on replace, remove
     * and eviction.
     */
    public int size;
    public final int maxSize;
    public final LinkedHashMap map;
    /**
     * Maps a group name to its list of item parts. For example, key chat@42 files item 42 under
     * group chat, while keys without @ are not indexed.
     */
    public final LinkedHashMap groupIndex;

    public TaggedLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // Access order (true) makes every get and put move the key to the end, so iteration starts
        // at the least recently used entry, which trimToSize evicts first.
        this.map = new LinkedHashMap(0, 0.75f, true);
        this.groupIndex = new LinkedHashMap();
    }

    /**
     * Rejects a null key. A hit also refreshes the key's recency through the access-ordered map.
     */
    public final Object get(String key) {
        Object value;
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            value = this.map.get(key);
            if (value == null) {
                return null;
            }

        }
        return value;
    }

    /**
     * Re-inserts the key at the most recent end. It takes the lock and does not change size.
     */
    public final void touch(String key) {
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.map;
            Object removed = linkedHashMap.remove(key);
            if (removed != null) {
                linkedHashMap.put(key, removed);
            }
        }
    }

    /**
     * The value comes first and the key second. For example, with maxSize 10 holding A (4) and B
     * (4), putting C (5) makes size 13, and trimming evicts A, leaving 9.
     */
    public final void put(Object value, String key) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object previous;
        synchronized (this) {
            this.size += safeSizeOf(value, key);
            LinkedHashMap linkedHashMap = this.map;
            previous = linkedHashMap.put(key, value);
            if (previous != null) {
                this.size -= safeSizeOf(previous, key);
            }
        }
        // Only the first two @ parts are used, so a@b@c files item b under group a. Each item is
        // listed once, however often it is put.
        String[] split = key.split("@");
        LinkedHashMap linkedHashMap2 = this.groupIndex;
        synchronized (this) {
            if (split.length > 1) {
                String group = split[0];
                ArrayList arrayList = (ArrayList) linkedHashMap2.get(group);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    linkedHashMap2.put(group, arrayList);
                }
                String item = split[1];
                if (!arrayList.contains(item)) {
                    arrayList.add(item);
                }
            }
        }
        // The replaced value is reported outside the lock and before trimming. The new key is
        // exempt from trimming, so an entry larger than maxSize stays on its own.
        if (previous != null) {
            onEntryRemoved(previous, value, key);
        }
        trimToSize(this.maxSize, key);
    }

    // Hook for post-entry-removal side effects.
    public void onEntryRemoved(Object oldValue, Object newValue, String key) {
        // default: no-op; subclasses may override
    }

    /**
     * Only a key that was present updates size and groupIndex and fires onEntryRemoved with a null
     * new value.
     */
    public final void remove(String key) {
        Object removed;
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            removed = this.map.remove(key);
            if (removed != null) {
                this.size -= safeSizeOf(removed, key);
            }
        }
        if (removed != null) {
            String[] split = key.split("@");
            synchronized (this) {
                if (split.length > 1) {
                    String group = split[0];
                    LinkedHashMap linkedHashMap = this.groupIndex;
                    ArrayList arrayList = (ArrayList) linkedHashMap.get(group);
                    if (arrayList != null) {
                        arrayList.remove(split[1]);
                        if (arrayList.isEmpty()) {
                            linkedHashMap.remove(group);
                        }
                    }
                }
            }
            onEntryRemoved(removed, null, key);
        }
    }

    // Wrapper that rejects negative sizes reported by sizeOf.
    public final int safeSizeOf(Object value, String key) {
        int size = sizeOf(value);
        if (size < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return size;
    }

    /**
     * Must return the same number for a value every time, because the amount added on put is
     * subtracted again on removal; a changing size would make the running total drift.
     */
    public abstract int sizeOf(Object value);

    /**
     * Evicts the least recently used entries until size <= targetSize, skipping exemptKey (null
     * skips none).
     * Each eviction updates groupIndex and calls onEntryRemoved with a null new value, inside the
     * lock.
     */
    public final void trimToSize(int targetSize, String exemptKey) {
        String key;
        String group;
        synchronized (this) {
            Iterator it = this.map.entrySet().iterator();
            // Stops when size reaches targetSize or every entry has been visited. If only the
            // exempt key remains, size can stay above targetSize.
            while (it.hasNext() && this.size > targetSize && !this.map.isEmpty()) {
                Map.Entry entry = (Map.Entry) it.next();
                key = (String) entry.getKey();
                if (exemptKey == null || !exemptKey.equals(key)) {
                    Object value = entry.getValue();
                    this.size -= safeSizeOf(value, key);
                    it.remove();
                    String[] split = key.split("@");
                    if (split.length > 1) {
                        group = split[0];
                        LinkedHashMap linkedHashMap = this.groupIndex;
                        ArrayList arrayList = (ArrayList) linkedHashMap.get(group);
                        if (arrayList != null) {
                            arrayList.remove(split[1]);
                            if (arrayList.isEmpty()) {
                                linkedHashMap.remove(group);
                            }
                        }
                    }
                    onEntryRemoved(value, null, key);
                }
            }
        }
    }
}
