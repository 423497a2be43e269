/*
 * Context with no elements that acts as the identity when combining. Fold returns the initial
 * value untouched, lookup yields null, removing a key returns itself, and plus returns the other
 * context as is. Its hash code is fixed at zero.
 */
package com.mimezo.coroutines;

import com.mimezo.callbacks2.Combiner;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(Object initial, Combiner combiner) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey key) {
        // A null key is rejected even though the key is otherwise ignored.
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineElement getElement(CoroutineKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
