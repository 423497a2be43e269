/*
 * A context entry that is itself a context, identified by its key.
 */
package com.mimezo.coroutines;

public interface CoroutineElement extends CoroutineContext {
    CoroutineKey getKey();
}
