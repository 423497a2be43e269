/*
 * Keyed set of elements supporting fold, lookup by key, removal by key, and combining two
 * contexts.
 */
package com.mimezo.coroutines;

import com.mimezo.callbacks2.Combiner;

public interface CoroutineContext {
    Object fold(Object obj, Combiner combiner);

    CoroutineContext minusKey(CoroutineKey coroutineKey);

    CoroutineElement getElement(CoroutineKey coroutineKey);

    CoroutineContext plus(CoroutineContext context);
}
