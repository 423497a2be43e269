/*
 * Lazily creates a shared ComponentFactory cache for lookups, and picks a class loader by falling
 * back from the given one to the thread context loader, then to the system loader.
 */
package com.mimezo.support;

import com.mimezo.vision.ComponentFactory;

public abstract class CacheHolder {
    public static ComponentFactory cache = null;

    public static ClassLoader resolveClassLoader(ClassLoader classLoader) {
        if (classLoader != null) {
            return classLoader;
        }
        ClassLoader result = Thread.currentThread().getContextClassLoader();
        if (result != null) {
            return result;
        }
        return ClassLoader.getSystemClassLoader();
    }

    /**
     * Synchronized, so concurrent first calls create only one cache; a cached value of another
     * type throws ClassCastException at the cast.
     */
    public static synchronized MessageDeletedType lookup(ConstructorDescriptorC key) {
        if (cache == null) {
            cache = new ComponentFactory(2);
        }
        return (MessageDeletedType) cache.get(key);
    }
}
