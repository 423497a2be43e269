/*
 * Caches ColorStateList objects per resource set, keyed weakly so a set's whole cache can be
 * dropped once nothing else holds the key. All writes go through cacheColorStateList under
 * cacheLock.
 */
package com.mimezo.core4;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Weak-keyed ColorStateList cache.
 */
public abstract class ColorStateCache {

    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    /**
     * Maps each key to a SparseArray of cache entries indexed by color resource id. WeakHashMap
     * lets an entry go once its key is only weakly reachable.
     */
    public static final WeakHashMap colorStateMap = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static void cacheColorStateList(ColorCacheKey key, int colorResId, ColorStateList colorStateList,
                                           Resources.Theme theme) {
        // SparseArray and WeakHashMap are not thread-safe, so the lookup, create-if-missing and
        // append must happen together under the shared lock.
        synchronized (cacheLock) {
            SparseArray sparseArr = (SparseArray) colorStateMap.get(key);
            if (sparseArr == null) {
                sparseArr = new SparseArray<>();
                colorStateMap.put(key, sparseArr);
            }
            // The entry records the resources' configuration and the theme alongside the list. If
            // the same id is appended again, SparseArray.append replaces the stored value.
            sparseArr.append(colorResId, new ColorCacheEntry(colorStateList, key.resources.getConfiguration(), theme));
        }
    }
}
