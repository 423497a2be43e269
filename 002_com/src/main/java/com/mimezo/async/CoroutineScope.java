package com.mimezo.async;

import com.mimezo.coroutines.CoroutineContext;

/**
 * Something that launches work: its context tells where the work runs.
 */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
