package com.mimezo.tasks2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache in access order; subclasses define sizeOf. Keys of the form "group@item"
 * are also indexed: groupIndex maps the part before the first '@' to a list of item parts.
 */
public abstract class TaggedLruCache {
    
    public int size;
    public final int maxSize;
    public final LinkedHashMap map;
    public final LinkedHashMap groupIndex;

    public TaggedLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // Access order is true, so get() moves an entry to the tail and iteration starts at the
        // least recently used entry.
        this.map = new LinkedHashMap(0, 0.75f, true);
        this.groupIndex = new LinkedHashMap();
    }

    /**
     * A hit counts as a use and reorders the entry. A miss returns null.
     */
    public final Object get(String str) {
        Object obj;
        if (str == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            obj = this.map.get(str);
            if (obj == null) {
                return null;
            }

        }
        return obj;
    }

    /**
     * Re-inserts the key at the most recent end. It takes the lock and does not change size.
     */
    public final void touch(String str) {
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.map;
            Object remove = linkedHashMap.remove(str);
            if (remove != null) {
                linkedHashMap.put(str, remove);
            }
        }
    }

    public final void put(Object obj, String str) {
        if (str == null || obj == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object put;
        synchronized (this) {
            // The new size is added before the replaced value's size is subtracted, so replacing a
            // key leaves only the new value counted.
            this.size += safeSizeOf(obj, str);
            LinkedHashMap linkedHashMap = this.map;
            put = linkedHashMap.put(str, obj);
            if (put != null) {
                this.size -= safeSizeOf(put, str);
            }
        }
        // Only keys containing '@' are grouped. "chat@12" adds "12" under "chat", and "a@b@c"
        // records only "b" under "a". An item already listed is not added again.
        String[] split = str.split("@");
        LinkedHashMap linkedHashMap2 = this.groupIndex;
        synchronized (this) {
            if (split.length > 1) {
                String str2 = split[0];
                ArrayList arrayList = (ArrayList) linkedHashMap2.get(str2);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    linkedHashMap2.put(str2, arrayList);
                }
                String str3 = split[1];
                if (!arrayList.contains(str3)) {
                    arrayList.add(str3);
                }
            }
        }
        // A replacement reports both the old and the new value, outside the lock.
        if (put != null) {
            onEntryRemoved(put, obj, str);
        }
        // The key just inserted is passed as exempt, so it is never evicted, even when it alone
        // exceeds maxSize.
        trimToSize(this.maxSize, str);
    }

    // Hook for post-entry-removal side effects.
    public void onEntryRemoved(Object oldValue, Object newValue, String key) {
        // default: no-op; subclasses may override
    }

    public final void remove(String str) {
        Object remove;
        if (str == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            remove = this.map.remove(str);
            if (remove != null) {
                this.size -= safeSizeOf(remove, str);
            }
        }
        // A group is dropped when its last item leaves, so groupIndex never keeps an empty list.
        if (remove != null) {
            String[] split = str.split("@");
            synchronized (this) {
                if (split.length > 1) {
                    String str2 = split[0];
                    LinkedHashMap linkedHashMap = this.groupIndex;
                    ArrayList arrayList = (ArrayList) linkedHashMap.get(str2);
                    if (arrayList != null) {
                        arrayList.remove(split[1]);
                        if (arrayList.isEmpty()) {
                            linkedHashMap.remove(str2);
                        }
                    }
                }
            }
            onEntryRemoved(remove, null, str);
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

    public abstract int sizeOf(Object obj);

    /**
     * Evicts the least recently used entries until size <= i, skipping key str (null skips none).
     * Each eviction updates groupIndex and calls onEntryRemoved with a null new value, inside the
     * lock.
     */
    public final void trimToSize(int i, String str) {
        String str2;
        String str3;
        synchronized (this) {
            Iterator it = this.map.entrySet().iterator();
            while (it.hasNext() && this.size > i && !this.map.isEmpty()) {
                Map.Entry entry = (Map.Entry) it.next();
                str2 = (String) entry.getKey();
                if (str == null || !str.equals(str2)) {
                    Object value = entry.getValue();
                    this.size -= safeSizeOf(value, str2);
                    it.remove();
                    String[] split = str2.split("@");
                    if (split.length > 1) {
                        str3 = split[0];
                        LinkedHashMap linkedHashMap = this.groupIndex;
                        ArrayList arrayList = (ArrayList) linkedHashMap.get(str3);
                        if (arrayList != null) {
                            arrayList.remove(split[1]);
                            if (arrayList.isEmpty()) {
                                linkedHashMap.remove(str3);
                            }
                        }
                    }
                    onEntryRemoved(value, null, str2);
                }
            }
        }
    }
}
