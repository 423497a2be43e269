/*
 * A context of one element that serves as its own key; launched blocks go to the executor given at
 * construction.
 */
package com.mimezo.dispatch;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.coroutines.CoroutineElement;
import com.mimezo.coroutines.CoroutineKey;

import java.util.concurrent.Executor;

/**
 * Runs launched work on an executor; as a context it holds just itself.
 */
public class CoroutineDispatcher implements CoroutineElement, CoroutineKey {

    private final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable block) {
        // Which thread runs the block, and when, is up to the executor.
        executor.execute(block);
    }

    @Override
    public CoroutineKey getKey() {
        return this;
    }

    @Override
    public Object fold(Object initial, Combiner combiner) {
        return combiner.combine(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineKey key) {
        // Keys match by identity, so only this same dispatcher removes it.
        return key == this ? CoroutineContexts.EMPTY : this;
    }

    @Override
    public CoroutineElement getElement(CoroutineKey key) {
        return key == this ? this : null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Any other non-empty context replaces this one whole instead of being merged with it.
        return context == CoroutineContexts.EMPTY ? this : context;
    }
}
