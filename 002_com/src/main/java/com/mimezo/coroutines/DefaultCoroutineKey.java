/*
 * Key type exposing one shared instance through its INSTANCE field.
 */
package com.mimezo.coroutines;

public final class DefaultCoroutineKey implements CoroutineKey {
    public static final DefaultCoroutineKey INSTANCE = new DefaultCoroutineKey();
}
