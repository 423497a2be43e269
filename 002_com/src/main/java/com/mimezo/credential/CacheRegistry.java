/*
 * One public static, untyped concurrent map that any code can share.
 */
package com.mimezo.credential;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap<>();
}
