/*
 * A context element that is also a one-entry context. It stores its key and folds by passing
 * itself to the combiner exactly once. Removal, lookup and merging are delegated to
 * CoroutineContextHelper, and subclasses cannot override getKey, fold or plus.
 */
package com.mimezo.coroutines;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.homecountry.CoroutineContextHelper;

public abstract class AbstractCoroutineElement implements CoroutineElement {
    public final CoroutineKey key;

    public AbstractCoroutineElement(CoroutineKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Combiner combiner) {
        return combiner.combine(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineKey key) {
        return CoroutineContextHelper.minusKey(this, key);
    }

    @Override
    public CoroutineElement getElement(CoroutineKey key) {
        return CoroutineContextHelper.getElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextHelper.plus(this, context);
    }
}
