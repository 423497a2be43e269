package com.mimezo.async;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.dispatch.CoroutineDispatcher;

/**
 * Launches a block in a scope: it runs on the dispatcher of the scope's context (plus the given
 * context), or on the default dispatcher where the context names none.
 */
public final class BuildersKt {

    private BuildersKt() {
    }

    /**
     * @param context extra context, or null
     * @param start how to start (unused: the block is always dispatched)
     * @param block the work, called with the scope and no completion
     * @param defaults which of context and start were left out
     */
    public static void launch(CoroutineScope scope, CoroutineContext context, Object start, Combiner block, int defaults) {
        CoroutineContext merged = scope.getCoroutineContext();
        if (context != null) {
            merged = merged.plus(context);
        }
        CoroutineDispatcher dispatcher = merged instanceof CoroutineDispatcher ? (CoroutineDispatcher) merged : Dispatchers.Default;
        dispatcher.dispatch(() -> block.combine(scope, null));
    }
}
