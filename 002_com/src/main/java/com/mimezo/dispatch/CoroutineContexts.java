/*
 * The neutral context: each operation hands back its input or itself, so it leaves any fold or
 * combination unchanged.
 */
package com.mimezo.dispatch;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.coroutines.CoroutineElement;
import com.mimezo.coroutines.CoroutineKey;

/**
 * The empty coroutine context: no elements, so work launched with it runs on the default
 * dispatcher.
 */
public final class CoroutineContexts implements CoroutineContext {

    public static final CoroutineContexts EMPTY = new CoroutineContexts();

    private CoroutineContexts() {
    }

    @Override
    public Object fold(Object initial, Combiner combiner) {
        // The combiner is never called, as there is no element to fold.
        return initial;
    }

    @Override
    public CoroutineContext minusKey(CoroutineKey key) {
        return this;
    }

    @Override
    public CoroutineElement getElement(CoroutineKey key) {
        return null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding a context to the empty one yields that context unchanged.
        return context;
    }
}
