/*
 * Creates a fixed-size executor whose threads come from a PoolThreadFactory built from
 * isImportant.
 */
package com.mimezo.homecountry;

import com.mimezo.threads.PoolThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThreadPoolFactory {
    public static final ExecutorService createThreadPool(boolean isImportant) {
        PoolThreadFactory threadFactory = new PoolThreadFactory(isImportant);
        // The pool size is processors minus one, clamped to 2..4. For example, 8 processors give
        // 4, 3 give 2, and 1 gives max(2, 0) = 2.
        ExecutorService application = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory);
        return application;
    }
}
