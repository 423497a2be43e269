package com.mimezo.async;

import com.mimezo.dispatch.CoroutineDispatcher;

import java.util.concurrent.Executors;

/**
 * The dispatchers launched work runs on.
 */
public final class Dispatchers {
    /** Background work, on a pool as large as the processor count. */
    public static final CoroutineDispatcher Default =
            new CoroutineDispatcher(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "DefaultDispatcher");
                thread.setDaemon(true);
                return thread;
            }));

    private Dispatchers() {
    }
}
