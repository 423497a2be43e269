/*
 * Callback that is resumed with a result object and exposes its coroutine context.
 */
package com.mimezo.coroutines;

public interface Continuation {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
